/*
 * Supplies the BookApi service as a no-argument Kotlin function, building it on each invoke from
 * the service factory's client for the static root URL; LastReadPresenter passes INSTANCE to
 * LazyExt.lazy.
 */
package app.reader.lastread;

import app.base.config.URLConfig;
import app.bookstore.api.BookApi;
import app.network.ServiceFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BookApiHolder extends Lambda<BookApi> implements Function0<BookApi> {
    public static final BookApiHolder INSTANCE = new BookApiHolder();

    public BookApiHolder() {
        super(0);
    }

    @Override
    public final BookApi invoke() {
        return ServiceFactory.getRetrofit(URLConfig.URL_ROOT_STATIC).create(BookApi.class);
    }
}
