/*
 * Runs the whole start under Robolectric: serves stubs/data from a local novel server, loads the
 * routes, puts a share text naming book 1, chapter 102, on the clipboard and starts the launcher.
 * It then builds the reader from the Intent the launcher started and prints the reader's title,
 * chapter title and text. It asserts nothing; only the waits can fail, by timing out.
 */
package app;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.widget.TextView;

import app.bookstore.reader.ReaderActivity;
import app.launcher.LauncherActivity;
import app.novel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start, as README says: the novel server replacement on stubs/data, a share text on the
 * clipboard, the launcher, and the reader that it opens. Run: see README.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Serves stubs/data itself, not a temporary copy as TestHost.server does, so any files the
        // server writes, such as the received logs, go into that folder.
        TestHost.serve(new File("stubs/data"));
        TestHost.routes(app);
        ClipData share = ClipData.newPlainText("", "Read it with me: book_id=1 chapter_id=102");
        ((ClipboardManager) app.getSystemService("clipboard")).setPrimaryClip(share);

        Robolectric.buildActivity(LauncherActivity.class).setup();
        // The launcher starts the reader asynchronously, so this runs the main looper until a
        // started Intent is queued.
        TestHost.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        // Robolectric records started Intents without launching them, so the reader is built by
        // hand from the captured one.
        ReaderActivity reader = Robolectric.buildActivity(ReaderActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        TextView text = reader.findViewById(R.id.reader_content);
        // Chapter text arrives after network calls, so wait until the text view holds characters.
        TestHost.await(() -> text.length() > 0);
        System.out.println("\n" + reader.getTitle() + "\n" + ((TextView) reader.findViewById(R.id.reader_title)).getText() + "\n" + text.getText());
    }
}
