/*
 * Callback interface for reader events: settings changes, a submitted chapter correction, book and
 * chapter loads, chapter ranges, a chapter list for a book, errors, refresh and close.
 */
package app.reader.model;

import com.junyue.novel.sharebean.reader.TxtChapter;

import java.util.List;

public interface ReadModelView {
    void onReadSettingsChanged(int command, int fontsize, int read_mode, boolean month_podcast);

    /**
     * Takes the same fields as ReadModelImpl.correct, without the observer.
     */
    void onChapterSubmitted(int type, String device, String book_id, String book_name,
                            String device_model, String sys_version, String app_version,
                            String chapter_id, String chapter_name, String content);

    void onBookLoaded(long bookId, String btn);

    void onChapterLoaded(String url);

    void onChapterRangeLoaded(String url, int lastChapter, int currentChapter);

    void onChaptersLoaded(String bookId, List<? extends TxtChapter> txtChapters);

    void onError(String msg);

    void onRefresh();

    void onClose();
}
