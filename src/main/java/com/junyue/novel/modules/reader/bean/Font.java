/*
 * Groups reader font types; OnlineFont holds a name and a url, which the tests show as a relative
 * path such as fonts/sans.ttf.
 */
package com.junyue.novel.modules.reader.bean;

/**
 * Reader fonts.
 */
public final class Font {

    /**
     * A font that the server offers for download.
     */
    public static class OnlineFont {
        private String name;
        private String url;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}
