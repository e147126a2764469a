/*
 * Chapter bean whose getBookChapterId returns the id field; title and link have no setters here.
 */
package com.junyue.novel.sharebean.reader;

/**
 * A chapter: its id, title and the link of its text under the chapter server.
 */
public class BookChapterBean {
    private String id;
    private String title;
    private String link;

    public String getBookChapterId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
}
