/*
 * Book detail from the server with id and title; toCollBookBean turns it into the reader's book,
 * with the id as decimal text.
 */
package com.junyue.novel.sharebean;

import com.junyue.novel.sharebean.reader.CollBookBean;

/**
 * A book's detail as the server sends it.
 */
public class NovelDetail {
    private long id;
    private String title;

    public long getId() {
        return id;
    }

    public CollBookBean toCollBookBean() {
        return new CollBookBean(String.valueOf(id), title);
    }
}
