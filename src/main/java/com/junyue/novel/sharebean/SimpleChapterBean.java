package com.junyue.novel.sharebean;

import com.junyue.novel.sharebean.reader.BookChapterBean;

/**
 * A chapter of a book's chapter list.
 */
public class SimpleChapterBean extends BookChapterBean {
}
