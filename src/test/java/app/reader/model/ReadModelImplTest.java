/*
 * Robolectric tests of ReadModelImpl against the local server copy. They cover the book detail
 * with its chapters and its caching; chapter lists with their order, cache use and fallback;
 * chapter texts fetched in order and saved under books/; recommendations, fonts and correction
 * tags kept after the first call. Correction, gold and report requests are checked against the
 * server's received logs, and Probe records each stream and whether any value left the main
 * thread.
 */
package app.reader.model;

import android.net.ConnectivityManager;
import android.os.Looper;

import app.TestHost;
import app.TestHost.Probe;
import app.basic.util.DeviceUtils;
import app.novel.NovelDetailHelper;

import com.google.gson.Gson;
import com.junyue.basic.bean.BaseResponse;
import com.junyue.novel.modules.reader.bean.CorrectTag;
import com.junyue.novel.modules.reader.bean.Font;
import com.junyue.novel.sharebean.NovelDetailWithChapters;
import com.junyue.novel.sharebean.SimpleChapterBean;
import com.junyue.novel.sharebean.SimpleNovelBean;
import com.junyue.novel.sharebean.reader.ChapterInfoBean;
import com.junyue.novel.sharebean.reader.TxtChapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReadModelImplTest {
    /**
     * Folder of the served copy, from which the received logs are read.
     */
    private File data;
    /**
     * JUnit makes a new test instance for each method, so each test gets its own model.
     */
    private final ReadModelImpl model = new ReadModelImpl();

    @Before
    public void setUp() throws Exception {
        data = TestHost.server();
    }

    /**
     * The title is T plus the id, so tests can tell that a text's title comes from the chapter
     * passed in.
     */
    private static TxtChapter chapter(String link, String id) {
        TxtChapter chapter = new TxtChapter();
        chapter.link = link;
        chapter.title = "T" + id;
        chapter.id = id;
        return chapter;
    }

    /** Caches book id with the given chapter ids, as a detail answer would. */
    private static void cache(String id, String... chapters) {
        // Example: cache("1", "101") builds [{"id":1,"title":"cached"},[{"id":"101"}]] and stores
        // it through toDetail.
        StringBuilder list = new StringBuilder();
        for (String chapter : chapters) {
            // A comma comes before every entry but the first.
            list.append(list.length() == 0 ? "" : ",").append("{\"id\":\"").append(chapter).append("\"}");
        }
        // The id is inserted without quotes, so it must be numeric text or the JSON breaks.
        Object[] answer = new Gson().fromJson("[{\"id\":" + id + ",\"title\":\"cached\"},[" + list + "]]", Object[].class);
        NovelDetailHelper.toDetail(NovelDetailHelper.getCache(), answer);
    }

    /**
     * Runs getChapterList, waits for it to end, fails if any value arrived off the main thread,
     * and returns the data of the first answer; from and end pass through unchanged.
     */
    private List<SimpleChapterBean> chapters(String bookId, int from, int end) throws Exception {
        Probe<BaseResponse<List<SimpleChapterBean>>> probe = new Probe<>();
        model.getChapterList(bookId, from, end, probe);
        assertFalse(probe.await().offMain);
        // Throws if the stream ended without any answer.
        return probe.values.get(0).getData();
    }

    /**
     * Space-separated chapter ids, e.g. "101 102 103".
     */
    private static String ids(List<SimpleChapterBean> chapters) {
        StringBuilder ids = new StringBuilder();
        chapters.forEach(c -> ids.append(c.getBookChapterId()).append(' '));
        return ids.toString().trim();
    }

    /**
     * Reads what the server logged for one endpoint, e.g. received/gold.log.
     */
    private String received(String name) throws Exception {
        return Files.readString(new File(data, "received/" + name + ".log").toPath());
    }

    @Test
    public void novelDetailComesWithChaptersOnTheMainThreadAndIsCached() throws Exception {
        Probe<NovelDetailWithChapters> probe = new Probe<>();
        model.getNovelDetail("1", probe);
        NovelDetailWithChapters book = probe.await().values.get(0);
        assertFalse(probe.offMain);
        assertEquals("The Lighthouse Keeper", book.getDetail().toCollBookBean().getTitle());
        // Book 1 has chapters 101, 102 and 103 on the server.
        assertEquals("101 102 103", ids(book.getChapters()));
        // The detail cache keys the book by its decimal id.
        assertEquals("101 102 103", ids(NovelDetailHelper.getCache().<NovelDetailWithChapters>get("1", NovelDetailWithChapters.class).getChapters()));
        // A non-numeric id throws NumberFormatException from the call itself, not through the
        // Observer.
        assertThrows(NumberFormatException.class, () -> model.getNovelDetail("one", new Probe<>()));
    }

    @Test
    public void chapterListComesFromTheServerReversedWhenFromIsOne() throws Exception {
        // from 0 keeps server order; from 1 reverses it, so 201 202 203 204 becomes 204 203 202
        // 201.
        assertEquals("201 202 203 204", ids(chapters("2", 0, 0)));
        assertEquals("204 203 202 201", ids(chapters("2", 1, 0)));
    }

    @Test
    public void chapterListTakesTheCacheOnlyWhenEndAllowsItOrOffline() throws Exception {
        // Caches book 1 with a single chapter, while the server has three.
        cache("1", "101");
        // With end 0 or 1 the cached list answers.
        assertEquals("101", ids(chapters("1", 0, 0)));
        assertEquals("101", ids(chapters("1", 0, 1)));
        // With end 5 the model asks the server and gets all three chapters.
        assertEquals("101 102 103", ids(chapters("1", 0, 5)));
        // Re-caching restores the one-chapter list before the network goes away.
        cache("1", "101");
        // No active network makes the model offline, so even end 5 is answered from the cache.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService("connectivity")).setActiveNetworkInfo(null);
        assertEquals("101", ids(chapters("1", 0, 5)));
    }

    @Test
    public void chapterListFallsBackToTheStaleCacheWhenTheServerFails() throws Exception {
        // Book 77 exists only in the cache; the server request at end 5 fails and the cached 1 2
        // is returned.
        cache("77", "1", "2");
        assertEquals("1 2", ids(chapters("77", 0, 5)));
        Probe<BaseResponse<List<SimpleChapterBean>>> probe = new Probe<>();
        // Book 78 is neither cached nor served, so the stream completes with no values and no
        // error.
        model.getChapterList("78", 0, 5, probe);
        assertTrue(probe.await().values.isEmpty());
        assertNull(probe.error);
    }

    @Test
    public void chapterTextsComeInOrderAndAreSaved() throws Exception {
        Probe<ChapterInfoBean> probe = new Probe<>();
        // Chapters are requested as 102, then 101, and the texts must arrive in that order, not
        // sorted by id.
        model.getChapterDetail("1", Arrays.asList(chapter("1/102.txt", "102"), chapter("1/101.txt", "101")), probe);
        List<ChapterInfoBean> texts = probe.await().values;
        assertFalse(probe.offMain);
        // The title comes from the TxtChapter passed in, and the chapter id is its id as text.
        assertEquals("T102", texts.get(0).getTitle());
        assertEquals("102", texts.get(0).getChapterId());
        assertTrue(texts.get(0).getContent().startsWith("At dawn a small boat"));
        assertTrue(texts.get(1).getContent().startsWith("The storm came"));
        // Each text is also written to the app's files folder, here books/1/101.txt.
        File saved = new File(RuntimeEnvironment.getApplication().getFilesDir(), "books/1/101.txt");
        assertEquals(texts.get(1).getContent(), Files.readString(saved.toPath()));
    }

    @Test
    public void aFailingChapterEndsTheStream() throws Exception {
        Probe<ChapterInfoBean> probe = new Probe<>();
        // 101 loads, 999 has no file, so the stream errors and 103 is never delivered: one value,
        // then the error.
        model.getChapterDetail("1", Arrays.asList(chapter("1/101.txt", "101"), chapter("1/999.txt", "999"), chapter("1/103.txt", "103")), probe);
        assertNotNull(probe.await().error);
        assertEquals(1, probe.values.size());
    }

    @Test
    public void recommendationsLeaveOutTheBookAndStopAtEight() throws Exception {
        Probe<BaseResponse<List<SimpleNovelBean>>> probe = new Probe<>();
        // For book 1 the list leaves book 1 out and stops at eight entries, books 2 through 9.
        model.getRecommendNovels(1, "1", probe);
        List<SimpleNovelBean> novels = probe.await().values.get(0).getData();
        assertEquals(8, novels.size());
        assertEquals("2", novels.get(0).getBookId());
        assertEquals("9", novels.get(7).getBookId());
    }

    @Test
    public void correctionReachesTheServerWithoutUser() throws Exception {
        Probe<BaseResponse<Void>> probe = new Probe<>();
        // The argument order must match the query the server logs: user_id, type, device, book_id,
        // book_name, then chapter_id, chapter_name and content.
        model.correct(1, "phone", "x1", "The Lighthouse Keeper", "Pixel", "15", "1.0", "102", "Chapter 2", "typo here", probe);
        assertNull(probe.await().error);
        String sent = received("correct");
        // With nobody signed in, user_id is 0 and no token is sent; spaces travel as %20.
        assertTrue(sent, sent.contains("user_id=0&type=1&device=phone&book_id=0&book_name=The%20Lighthouse%20Keeper"));
        assertTrue(sent, sent.contains("chapter_id=102&chapter_name=Chapter%202&content=typo%20here"));
        assertFalse(sent, sent.contains("token"));
    }

    @Test
    public void fontsComeFromTheServer() throws Exception {
        Probe<BaseResponse<List<Font.OnlineFont>>> probe = new Probe<>();
        model.getOnlineFontList(probe);
        List<Font.OnlineFont> fonts = probe.await().values.get(0).getData();
        // The first font is Serif, and urls are relative, such as fonts/sans.ttf.
        assertEquals("Serif", fonts.get(0).getName());
        assertEquals("fonts/sans.ttf", fonts.get(1).getUrl());
    }

    @Test
    public void goldAndReportReachTheServerWithTheDeviceId() throws Exception {
        // The same device id the model sends, read the same way.
        String device = DeviceUtils.getDeviceId(RuntimeEnvironment.getApplication());
        Probe<BaseResponse<Void>> gold = new Probe<>();
        model.addGold(3, 10, gold);
        assertNull(gold.await().error);
        // addGold(3, 10) sends a JSON body with multiple 1, NewAddGold's default, and device_id in
        // the query.
        assertTrue(received("gold").contains("POST /score/v2/gold?device_id=" + device + " {\"baseFunctionId\":3,\"score\":10,\"multiple\":1}"));
        Probe<BaseResponse<Void>> report = new Probe<>();
        // The report goes as a form body of device_id and book_id, delivered on the main thread.
        model.reportBook("2", report);
        assertNull(report.await().error);
        assertFalse(report.offMain);
        assertTrue(received("report").contains("POST /api/v1/report device_id=" + device + "&book_id=2"));
    }

    @Test
    public void correctTagsAreAskedOnceThenAnsweredFromMemory() throws Exception {
        Probe<BaseResponse<List<CorrectTag>>> first = new Probe<>();
        // The first call goes to the server; the second tag is Missing text.
        model.getCorrectTags(first);
        assertEquals("Missing text", first.await().values.get(0).getData().get(1).getName());
        Probe<BaseResponse<List<CorrectTag>>> second = new Probe<>();
        // The second call is not awaited, so it must already have completed with three tags and
        // left nothing queued on the main looper, which shows it was answered from memory.
        model.getCorrectTags(second);
        assertEquals(3, second.values.get(0).getData().size());
        assertTrue(second.done);
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }
}
