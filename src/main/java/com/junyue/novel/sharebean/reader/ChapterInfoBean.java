/*
 * Mutable holder of one chapter's title, text and id, filled through setters. The tests expect the
 * title of the requested chapter, the downloaded text as content, and the chapter id as text.
 */
package com.junyue.novel.sharebean.reader;

/**
 * A chapter with its text, as the reader shows it.
 */
public class ChapterInfoBean {
    private String title;
    private String content;
    private String chapterId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }
}
