/*
 * A novel in a list, holding its book id as text and a title.
 */
package com.junyue.novel.sharebean;

/**
 * A novel as lists show it, such as the recommendations of a book.
 */
public class SimpleNovelBean {
    private String bookId;
    private String title;

    public String getBookId() {
        return bookId;
    }
}
