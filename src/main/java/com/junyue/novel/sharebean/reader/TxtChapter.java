/*
 * Plain mutable chapter reference with public link, title and id fields.
 */
package com.junyue.novel.sharebean.reader;

/**
 * A chapter to read: the link of its text, its title and its id.
 */
public class TxtChapter {
    public String link;
    public String title;
    public String id;
}
