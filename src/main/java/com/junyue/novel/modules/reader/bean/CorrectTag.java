/*
 * Bean of one correction tag, with an id and a name, plus TagList, whose list field holds the tags
 * of the tags answer.
 */
package com.junyue.novel.modules.reader.bean;

import java.util.List;

/**
 * A kind of fault that a reader can report in a chapter.
 */
public class CorrectTag {
    private int id;
    private String name;

    public String getName() {
        return name;
    }

    /**
     * The data of the tags answer.
     */
    public static class TagList {
        private List<CorrectTag> list;

        public List<CorrectTag> getList() {
            return list;
        }
    }
}
