/*
 * Subclasses supply a base URL and name the service interface as BaseModel's type argument.
 * getDefaultApi then builds that service once, while api() builds a new one on every call.
 */
package app.net.model;

import app.net.ApiFactory;

import java.lang.reflect.ParameterizedType;

/**
 * A model whose calls go to the service interface T of the novel server.
 */
public abstract class BaseModel<T> {
    private T defaultApi;

    /**
     * The address of the default service.
     */
    public abstract String getBaseUrl();

    /**
     * T, as the subclass names it.
     */
    @SuppressWarnings("unchecked")
    public Class<T> getApiClass() {
        // Reads the direct superclass's type argument: class M extends BaseModel<ReaderApi> gives
        // ReaderApi.class, and a raw or deeper subclass fails the cast.
        return (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    /**
     * The service at getBaseUrl(), built once.
     */
    public synchronized T getDefaultApi() {
        if (defaultApi == null) {
            defaultApi = api();
        }
        return defaultApi;
    }

    public T api() {
        return api(getBaseUrl());
    }

    public T api(String url) {
        return api(url, getApiClass());
    }

    public <A> A api(String url, Class<A> type) {
        return ApiFactory.forBaseUrl(url).create(type);
    }
}
