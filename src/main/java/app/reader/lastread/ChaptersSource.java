/*
 * Cache-only source for loadNovelDetail: on subscribe it reads the book's NovelDetailWithChapters
 * from the JsonCache, keyed by the book id as a decimal string.
 */
package app.reader.lastread;

import app.base.util.JsonCache;

import com.junyue.novel.sharebean.NovelDetailWithChapters;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class ChaptersSource implements ObservableOnSubscribe<NovelDetailWithChapters> {
    public final JsonCache jsonCache;
    public final long bookId;

    public ChaptersSource(JsonCache jsonCache, long bookId) {
        this.jsonCache = jsonCache;
        this.bookId = bookId;
    }

    @Override
    public final void subscribe(ObservableEmitter<NovelDetailWithChapters> emitter) {
        NovelDetailWithChapters chapters = jsonCache.readJsonForType(String.valueOf(bookId), NovelDetailWithChapters.class);
        // A miss emits nothing and just completes, so the concatenated stream then carries only
        // the later network result.
        if (chapters != null) {
            emitter.onNext(chapters);
        }
        emitter.onComplete();
    }
}
