/*
 * Immutable pair of a book id and a chapter id read from a share text; both are boxed types, so
 * either may be null.
 */
package com.junyue.novel.sharebean;

/**
 * The book and chapter that a share text on the clipboard names.
 */
public class ClipboardShareData {
    private final Long bookId;
    private final Integer chapterId;

    public ClipboardShareData(Long bookId, Integer chapterId) {
        this.bookId = bookId;
        this.chapterId = chapterId;
    }

    public Long getBookId() {
        return bookId;
    }

    public Integer getChapterId() {
        return chapterId;
    }
}
