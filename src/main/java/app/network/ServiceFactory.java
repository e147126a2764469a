/*
 * Gives callers in app.network ApiFactory's client builder and io-to-main thread switch,
 * unchanged.
 */
package app.network;

import app.net.ApiFactory;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.Retrofit;

/**
 * Hands on to ApiFactory.
 */
public final class ServiceFactory {

    private ServiceFactory() {
    }

    public static Retrofit getRetrofit(String url) {
        return ApiFactory.forBaseUrl(url);
    }

    public static <T> Observable<T> subscribeOnIoToMain(Observable<T> observable) {
        return ApiFactory.applySchedulers(observable);
    }
}
