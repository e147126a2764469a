/*
 * LastReadPresenter implements this. LauncherActivity calls hasLastRead first, then
 * tryPasteLastRead, and calls readingLastRead from inside its callback.
 */
package app.service.reader;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.junyue.novel.sharebean.LastReadBook;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Takes the user to the book last read.
 */
public interface ReadingNavigator {

    Fragment getReaderFragment(int bookId);

    void readingLastRead(Context context, long bookId, Integer chapterId);

    void applyLastRead(Fragment fragment, String bookId);

    boolean hasLastRead();

    /**
     * The callback may receive null, which LauncherActivity checks before opening the reader.
     */
    boolean tryPasteLastRead(Context context, Function1<? super LastReadBook, Unit> callback);
}
