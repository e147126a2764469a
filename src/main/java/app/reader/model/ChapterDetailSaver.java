/*
 * Stores each downloaded chapter text in the chapter store under the book id and chapter given at
 * construction. ReadModelImpl runs it in doOnNext, so content is saved before it is mapped for the
 * observer.
 */
package app.reader.model;

import app.novel.ChapterStore;

import com.junyue.novel.sharebean.reader.TxtChapter;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.IOException;

public final class ChapterDetailSaver implements Consumer<String> {
    public final TxtChapter chapter;
    public final String bookId;

    public ChapterDetailSaver(String bookId, TxtChapter chapter) {
        this.bookId = bookId;
        this.chapter = chapter;
    }

    @Override
    public final void accept(String str) throws IOException {
        // Null content is skipped. Because this runs inside doOnNext, an exception thrown by the
        // save ends the stream with an error.
        if (str != null) {
            ChapterStore.Companion.saveChapter(this.bookId, this.chapter, str);
        }
    }
}
