/*
 * A chapter list that is itself an ArrayList of chapters and also holds the book's detail, so one
 * value carries both.
 */
package com.junyue.novel.modules.reader.bean;

import com.junyue.novel.sharebean.NovelDetail;
import com.junyue.novel.sharebean.SimpleChapterBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A book's chapters that also carry the book's detail.
 */
public class ChapterList extends ArrayList<SimpleChapterBean> {
    private final NovelDetail detail;

    public ChapterList(List<SimpleChapterBean> chapters, NovelDetail detail) {
        // The chapters are copied into this list, so later changes to the passed list do not show
        // here.
        super(chapters);
        this.detail = detail;
    }

    public NovelDetail getDetail() {
        return detail;
    }
}
