/*
 * Robolectric tests of the start path: the launcher turning a clipboard share text into a reader
 * Intent, the reader showing a chapter's title and text, and applyLastRead switching an open
 * reader to another book. Each test uses the shared server copy and freshly loaded routes.
 */
package app.launcher;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.widget.TextView;

import app.TestHost;
import app.bookstore.reader.ReaderActivity;
import app.novel.R;
import app.reader.lastread.LastReadPresenter;

import com.junyue.novel.sharebean.reader.CollBookBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // server() starts once per JVM; routes() is repeated for each test because Robolectric
        // gives every test a new application.
        TestHost.server();
        TestHost.routes(app);
    }

    private static String shown(ReaderActivity reader, int id) {
        return ((TextView) reader.findViewById(id)).getText().toString();
    }

    /**
     * Builds the reader with the three extras the launcher sends, book_id as text, book_chapter_id
     * as int and coll_book as a parcel, then waits for chapter text, which loads in the
     * background.
     */
    private static ReaderActivity reader(String bookId, String title, int chapterId) throws Exception {
        Intent intent = new Intent().putExtra("book_id", bookId).putExtra("book_chapter_id", chapterId)
                .putExtra("coll_book", new CollBookBean(bookId, title));
        ReaderActivity reader = Robolectric.buildActivity(ReaderActivity.class, intent).setup().get();
        TestHost.await(() -> !shown(reader, R.id.reader_content).isEmpty());
        return reader;
    }

    @Test
    public void launcherOpensTheSharedBookInTheReader() throws Exception {
        ((ClipboardManager) app.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("", "book_id=2 chapter_id=203"));
        Robolectric.buildActivity(LauncherActivity.class).setup();
        // The launcher works asynchronously; wait until it has queued a started Intent.
        TestHost.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ReaderActivity.class.getName(), intent.getComponent().getClassName());
        // Example: the share text book_id=2 chapter_id=203 yields book_id "2" and chapter 203.
        assertEquals("2", intent.getStringExtra("book_id"));
        assertEquals(203, intent.getIntExtra("book_chapter_id", 0));
        // The title is not in the share text, so it must come from the server's detail of book 2.
        assertEquals("River of Stars", intent.<CollBookBean>getParcelableExtra("coll_book").getTitle());
    }

    @Test
    public void readerShowsTheChapterText() throws Exception {
        ReaderActivity reader = reader("2", "River of Stars", 202);
        // The activity title is the book title from coll_book; the chapter view shows chapter
        // 202's title and text.
        assertEquals("River of Stars", reader.getTitle());
        assertEquals("Chapter 2: The Map", shown(reader, R.id.reader_title));
        assertTrue(shown(reader, R.id.reader_content).startsWith("Inside the crate was a map"));
    }

    @Test
    public void setLastReadBookIdSwitchesTheBook() throws Exception {
        ReaderActivity reader = reader("2", "River of Stars", 202);
        // Finds the reader fragment in the content container and has the presenter switch it to
        // book 1.
        new LastReadPresenter().applyLastRead(reader.getSupportFragmentManager().findFragmentById(android.R.id.content), "1");
        // The switch loads in the background; book 1 then shows its first chapter, 101.
        TestHost.await(() -> shown(reader, R.id.reader_title).equals("Chapter 1: The Storm"));
        assertTrue(shown(reader, R.id.reader_content).startsWith("The storm came in from the west"));
    }
}
