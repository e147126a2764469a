/*
 * Sets up a Retrofit builder for chapter-content requests. It adds the response converter, an
 * Observable call adapter, the shared HTTP client and the root base URL, then returns true so it
 * can act as a Kotlin one-argument function.
 */
package app.reader.model;

import app.basic.config.URLConfig;
import app.net.adapter.ObservableCallAdapterFactory;
import app.net.client.HttpClientProvider;
import app.net.converter.ResponseConverterFactory;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import retrofit2.Retrofit;

public final class ApiClientConfigurer extends Lambda implements Function1 {
    public static final ApiClientConfigurer INSTANCE = new ApiClientConfigurer();

    public ApiClientConfigurer() {
        super(1);
    }

    @Override
    public Object invoke(Object builder) {
        // The cast throws ClassCastException for anything other than a Retrofit.Builder.
        return configure((Retrofit.Builder) builder);
    }

    public final boolean configure(Retrofit.Builder it) {
        it.addConverterFactory(ResponseConverterFactory.create());
        it.addCallAdapterFactory(new ObservableCallAdapterFactory());
        it.client(HttpClientProvider.getClient());
        it.baseUrl(URLConfig.URL_ROOT);
        return true;
    }
}
