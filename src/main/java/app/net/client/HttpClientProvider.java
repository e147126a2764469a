/*
 * Holds one OkHttpClient, made at class load with default settings, that getClient always returns.
 */
package app.net.client;

import okhttp3.OkHttpClient;

/**
 * The one HTTP client that every service shares, with its connection pool.
 */
public final class HttpClientProvider {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private HttpClientProvider() {
    }

    public static OkHttpClient getClient() {
        return CLIENT;
    }
}
