/*
 * Writes a chapter's text as UTF-8 into a per-book folder of the app's files, replacing any
 * earlier copy of the same chapter.
 */
package app.novel;

import com.junyue.basic.app.App;
import com.junyue.novel.sharebean.reader.TxtChapter;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Chapter texts kept in the app's files, as books/{bookId}/{chapterId}.txt.
 */
public final class ChapterStore {

    public static final Companion Companion = new Companion();

    public static final class Companion {

        private Companion() {
        }

        public void saveChapter(String bookId, TxtChapter chapter, String text) throws IOException {
            File dir = new File(App.getInstance().getFilesDir(), "books/" + bookId);
            // mkdirs gives false for a folder that already exists, so isDirectory is tested first;
            // a real failure becomes an IOException.
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot make " + dir);
            }
            Files.write(new File(dir, chapter.id + ".txt").toPath(), text.getBytes(StandardCharsets.UTF_8));
        }
    }
}
