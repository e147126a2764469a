/*
 * Adds detail to the reader calls, forwarding page and bookId in the same order to getDetailV2.
 */
package app.bookstore.api;

import app.reader.api.ReaderApi;

import io.reactivex.rxjava3.core.Observable;

/**
 * The bookstore's calls, under URLConfig.URL_ROOT_STATIC.
 */
public interface BookApi extends ReaderApi {

    /**
     * Hands on to getDetailV2.
     */
    default Observable<Object[]> detail(long page, long bookId) {
        return getDetailV2(page, bookId);
    }
}
