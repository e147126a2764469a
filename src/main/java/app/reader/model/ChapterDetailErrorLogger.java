/*
 * Logs chapter-content download errors at info level under the ReadModelImpl tag. It is used in
 * doOnError, so each error still reaches the subscriber.
 */
package app.reader.model;

import android.util.Log;

import io.reactivex.rxjava3.functions.Consumer;

public final class ChapterDetailErrorLogger implements Consumer<Throwable> {
    public static final ChapterDetailErrorLogger INSTANCE = new ChapterDetailErrorLogger();

    public ChapterDetailErrorLogger() {
    }

    @Override
    public final void accept(Throwable it) {
        // No separator is added, so the text reads like "getChapterDetailjava.io.IOException:
        // ...".
        Log.i(ReadModelImpl.Companion.getTag(), "getChapterDetail" + it);
    }
}
