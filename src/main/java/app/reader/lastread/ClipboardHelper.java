/*
 * Finds a book id, and optionally a chapter id, anywhere in the first clipboard item's text using
 * two independent regular expressions. It can blank the clipboard after a successful read.
 */
package app.reader.lastread;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.junyue.basic.app.App;
import com.junyue.novel.sharebean.ClipboardShareData;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads a book shared as text, such as "Read it with me: book_id=12 chapter_id=1203", from the
 * clipboard.
 */
public final class ClipboardHelper {
    private static final Pattern BOOK = Pattern.compile("book_id=(\\d+)");
    private static final Pattern CHAPTER = Pattern.compile("chapter_id=(\\d+)");

    private ClipboardHelper() {
    }

    private static ClipboardManager clipboard() {
        return (ClipboardManager) App.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    private static CharSequence text() {
        ClipData clip = clipboard().getPrimaryClip();
        // No clip, or a clip with no items, gives null, which callers treat like text without a
        // share.
        return clip == null || clip.getItemCount() == 0 ? null : clip.getItemAt(0).getText();
    }

    /**
     * Whether the clipboard holds text to paste.
     */
    public static boolean canPaste() {
        CharSequence text = text();
        return text != null && text.length() > 0;
    }

    /**
     * The book (and chapter, if named) of the share text on the clipboard, or null for other
     * text. With clear, a share text is taken off the clipboard, so that it is opened once.
     */
    public static ClipboardShareData pasteShareData(boolean clear) {
        CharSequence text = text();
        // Null text is matched as an empty string, so it ends in the null return below.
        Matcher book = BOOK.matcher(text == null ? "" : text);
        if (!book.find()) {
            return null;
        }
        // The chapter is searched over the whole text, so it may come before book_id.
        Matcher chapter = CHAPTER.matcher(text);
        if (clear) {
            // The clipboard is cleared only once a book id has matched; other text stays on the
            // clipboard.
            clipboard().setPrimaryClip(ClipData.newPlainText("", ""));
        }
        // For "book_id=12 chapter_id=1203" this gives 12 and 1203. Without a chapter the id is
        // null, and too many digits for Long or Integer throw NumberFormatException.
        return new ClipboardShareData(Long.valueOf(book.group(1)), chapter.find() ? Integer.valueOf(chapter.group(1)) : null);
    }

    /**
     * Callers' form with default arguments: bit 0 of mask gives clear its default, true.
     */
    public static ClipboardShareData pasteShareData(boolean clear, int mask, Object marker) {
        // mask 1 forces clear to true; mask 0 keeps the passed value.
        return pasteShareData((mask & 1) != 0 || clear);
    }
}
