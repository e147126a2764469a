/*
 * Robolectric tests of LastReadPresenter: turning a clipboard share text into a stored
 * LastReadBook, the cached-then-server order of answers, the -1 start for an unknown chapter and
 * null for a missing book, opening the reader route, detail loading tied to a lifecycle, and
 * changing a reader fragment's book. Every callback answer is collected in got through record.
 */
package app.reader.lastread;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import app.TestHost;
import app.bookstore.reader.ReaderActivity;
import app.bookstore.reader.ReaderFragment;
import app.novel.NovelDetailHelper;

import com.google.gson.Gson;
import com.junyue.novel.sharebean.LastReadBook;
import com.junyue.novel.sharebean.reader.CollBookBean;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import kotlin.Unit;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LastReadPresenterTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final LastReadPresenter presenter = new LastReadPresenter();
    /**
     * Answers may arrive from background or main threads, hence a copy-on-write list.
     */
    private final List<Object> got = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        TestHost.server();
        TestHost.routes(app);
    }

    private void clip(String text) {
        ((ClipboardManager) app.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("", text));
    }

    /**
     * Puts text on the clipboard, requires the presenter to accept it, waits until got holds the
     * given number of answers, and returns the last one as a LastReadBook, or null when it is
     * anything else, such as the null marker.
     */
    private LastReadBook paste(String text, int answers) throws Exception {
        clip(text);
        assertTrue(presenter.tryPasteLastRead(app, this::record));
        TestHost.await(() -> got.size() == answers);
        // Example: answers 2 returns got.get(1), the server's answer that follows the cached one.
        return got.get(answers - 1) instanceof LastReadBook ? (LastReadBook) got.get(answers - 1) : null;
    }

    private Unit record(Object value) {
        // A null answer is stored as the text null, so it still counts towards the awaited size
        // and tests can assert on it.
        got.add(value == null ? "null" : value);
        return Unit.INSTANCE;
    }

    private static void cacheBookOne(String title) {
        // Builds a detail answer of two parts, detail then chapter list: book 1 with the given
        // title and chapters 101 and 102.
        Object[] answer = new Gson().fromJson("[{\"id\":1,\"title\":\"" + title + "\"},[{\"id\":\"101\"},{\"id\":\"102\"}]]", Object[].class);
        // toDetail puts that answer into the detail cache, as a real detail answer would.
        NovelDetailHelper.toDetail(NovelDetailHelper.getCache(), answer);
    }

    @Test
    public void hasLastReadWhenTheClipboardHoldsText() {
        // False on an empty clipboard; any text, even one without share data, turns it true.
        assertFalse(presenter.hasLastRead());
        clip("anything");
        assertTrue(presenter.hasLastRead());
    }

    @Test
    public void pastedShareTextGivesTheBookAndChapterIndexAndIsStored() throws Exception {
        // Example: chapter 203 is third in book 2's list 201 to 204, so its index is 2.
        LastReadBook book = paste("Read with me: book_id=2 chapter_id=203", 1);
        assertEquals("River of Stars", book.getCollBook().getTitle());
        assertEquals(203, book.getChapterId());
        assertEquals(2, book.getIndex());
        // The value decoded from MMKV must be the very instance passed to the callback.
        assertSame(book, MMKV.defaultMMKV().decodeParcelable("last_read_book", LastReadBook.class));
        // Pasting takes the share text off the clipboard, so hasLastRead turns false.
        assertFalse("the share text is taken", presenter.hasLastRead());
    }

    @Test
    public void cachedBookAnswersFirstThenTheServer() throws Exception {
        // With book 1 cached, two answers arrive: the cached copy first, then the server's, which
        // carries the real title.
        cacheBookOne("Cached");
        assertEquals("The Lighthouse Keeper", paste("book_id=1 chapter_id=102", 2).getCollBook().getTitle());
        assertEquals("Cached", ((LastReadBook) got.get(0)).getCollBook().getTitle());
        // Chapter 102 is second in the cached list 101, 102, so its index is 1.
        assertEquals(1, ((LastReadBook) got.get(0)).getIndex());
    }

    @Test
    public void unknownChapterGivesTheBookStartAndFailureGivesNull() throws Exception {
        cacheBookOne("Cached");
        // Chapter 999 is in neither list, so the answer is the book's start, -1 and -1; although
        // book 1 is cached, only one answer arrives and it carries the server's title.
        LastReadBook start = paste("book_id=1 chapter_id=999", 1);
        assertEquals("The Lighthouse Keeper", start.getCollBook().getTitle());
        assertEquals(-1, start.getChapterId());
        assertEquals(-1, start.getIndex());
        // The server has no book 55, so the second answer is the null marker.
        assertNull(paste("book_id=55 chapter_id=1", 2));
    }

    @Test
    public void otherTextIsNoShareData() {
        clip("hello");
        // Text without book_id and chapter_id is refused: tryPasteLastRead returns false and never
        // calls back.
        assertFalse(presenter.tryPasteLastRead(app, book -> {
            throw new AssertionError("called");
        }));
    }

    @Test
    public void readingLastReadOpensTheReaderRoute() throws Exception {
        // Opens the reader route for book 2, chapter 202; the extras carry the book id as text,
        // the chapter as int and the book fetched from the server.
        presenter.readingLastRead(app, 2, 202);
        TestHost.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ReaderActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2", intent.getStringExtra("book_id"));
        assertEquals(202, intent.getIntExtra("book_chapter_id", 0));
        assertEquals("River of Stars", intent.<CollBookBean>getParcelableExtra("coll_book").getTitle());
        // Clearing the queue lets the next wait see only the next start.
        shadowOf(app).clearNextStartedActivities();

        // A null chapter opens the reader without any book_chapter_id extra.
        presenter.readingLastRead(app, 1, null);
        TestHost.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertFalse(shadowOf(app).getNextStartedActivity().hasExtra("book_chapter_id"));

        // Book 55 gets no detail, so no reader starts.
        presenter.readingLastRead(app, 55, 1);
        // Waiting for this answer, the null marker, also gives the readingLastRead call above time
        // to finish before the queue is checked.
        presenter.loadNovelDetail(app, 55, null, this::record);
        TestHost.await(() -> got.size() == 1);
        assertEquals("null", got.get(0));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void loadNovelDetailGivesTheCachedCopyFirstAndNothingAfterTheOwnerIsDestroyed() throws Exception {
        cacheBookOne("Cached");
        // The array lets the owner lambda return the registry that is created after it.
        LifecycleRegistry[] registry = new LifecycleRegistry[1];
        LifecycleOwner owner = () -> registry[0];
        registry[0] = new LifecycleRegistry(owner);
        registry[0].setCurrentState(Lifecycle.State.RESUMED);
        // Example: cached book 1 gives the titles Cached, then The Lighthouse Keeper.
        presenter.loadNovelDetail(app, 1, owner, book -> record(book.getTitle()));
        TestHost.await(() -> got.size() == 2);
        assertEquals("[Cached, The Lighthouse Keeper]", got.toString());

        presenter.loadNovelDetail(app, 2, owner, book -> record(book.getTitle()));
        // Destroying right after the call must stop the load of book 2; the sleep and idle give a
        // stray delivery time to arrive before the count is checked.
        registry[0].setCurrentState(Lifecycle.State.DESTROYED);
        Thread.sleep(500);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(2, got.size());
    }

    @Test
    public void readerFragmentShowsTheBookThatApplyLastReadSets() {
        // getReaderFragment puts the book id into the fragment's arguments as text; applyLastRead
        // rewrites that argument on the same fragment.
        ReaderFragment fragment = (ReaderFragment) presenter.getReaderFragment(1);
        assertEquals("1", fragment.requireArguments().getString("book_id"));
        presenter.applyLastRead(fragment, "2");
        assertEquals("2", fragment.requireArguments().getString("book_id"));
    }
}
