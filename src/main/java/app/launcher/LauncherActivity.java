/*
 * On every resume, when navigator.hasLastRead() is true, it asks the navigator to read a share
 * from the clipboard and opens the reader for any book that comes back.
 */
package app.launcher;

import android.app.Activity;

import app.reader.lastread.LastReadPresenter;
import app.service.reader.ReadingNavigator;

import kotlin.Unit;

/**
 * The start: each time it comes to the front, a book shared through the clipboard is opened in
 * the reader.
 */
public class LauncherActivity extends Activity {
    private final ReadingNavigator navigator = new LastReadPresenter();

    @Override
    protected void onResume() {
        super.onResume();
        if (navigator.hasLastRead()) {
            // The callback may get null. The book id is parsed to long from the coll book's string
            // id, and chapterId may be null.
            navigator.tryPasteLastRead(this, book -> {
                if (book != null) {
                    navigator.readingLastRead(this, Long.parseLong(book.getCollBook().getBookId()), book.getChapterId());
                }
                return Unit.INSTANCE;
            });
        }
    }
}
