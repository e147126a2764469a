/*
 * Turns a downloaded chapter text into a ChapterInfoBean, taking the title and id from the
 * TxtChapter captured at construction. getChapterDetail makes one mapper per chapter, so each text
 * stays paired with its own chapter.
 */
package app.reader.model;

import com.junyue.novel.sharebean.reader.ChapterInfoBean;
import com.junyue.novel.sharebean.reader.TxtChapter;

import io.reactivex.rxjava3.functions.Function;

public final class ChapterInfoMapper implements Function<String, ChapterInfoBean> {
    public final TxtChapter chapter;

    public ChapterInfoMapper(TxtChapter chapter) {
        this.chapter = chapter;
    }

    @Override
    public final ChapterInfoBean apply(String it) {
        ChapterInfoBean chapterInfo = new ChapterInfoBean();
        chapterInfo.setTitle(this.chapter.title);
        chapterInfo.setContent(it);
        chapterInfo.setChapterId(this.chapter.id);
        return chapterInfo;
    }
}
