/*
 * Every client shares one OkHttpClient but gets a fresh Retrofit with its own base URL, the
 * String-or-JSON converter and the io-thread call adapter. applySchedulers adds the thread switch
 * for results.
 */
package app.net;

import app.net.adapter.ObservableCallAdapterFactory;
import app.net.client.HttpClientProvider;
import app.net.converter.ResponseConverterFactory;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.jvm.functions.Function1;

import retrofit2.Retrofit;

/**
 * Builds the Retrofit clients of the novel server, and puts requests on their threads.
 */
public final class ApiFactory {

    private ApiFactory() {
    }

    /**
     * A client with the given builder settings.
     */
    public static Retrofit configure(Function1<? super Retrofit.Builder, ?> block) {
        Retrofit.Builder builder = new Retrofit.Builder();
        // The block mutates the builder in place; whatever it returns is ignored.
        block.invoke(builder);
        return builder.build();
    }

    /**
     * A client with the shared HTTP client, the response converter and the Observable adapter.
     */
    public static Retrofit forBaseUrl(String url) {
        return configure(builder -> builder.baseUrl(url)
                .client(HttpClientProvider.getClient())
                .addConverterFactory(ResponseConverterFactory.create())
                .addCallAdapterFactory(new ObservableCallAdapterFactory()));
    }

    /**
     * Subscribes on the io threads and delivers on the main thread.
     */
    public static <T> Observable<T> applySchedulers(Observable<T> observable) {
        // The subscribeOn nearest the source wins, so requests from the call adapter stay on io
        // either way; observeOn moves delivery to the main thread.
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
