/*
 * Pairs a book's detail with its chapter list in one immutable holder; the list is stored as
 * passed, not copied, so changes to it show through.
 */
package com.junyue.novel.sharebean;

import java.util.List;

/**
 * A book's detail with its chapter list, as the detail cache keeps it under the decimal book id.
 */
public class NovelDetailWithChapters {
    private final NovelDetail detail;
    private final List<SimpleChapterBean> chapters;

    public NovelDetailWithChapters(NovelDetail detail, List<SimpleChapterBean> chapters) {
        this.detail = detail;
        this.chapters = chapters;
    }

    public NovelDetail getDetail() {
        return detail;
    }

    public List<SimpleChapterBean> getChapters() {
        return chapters;
    }
}
