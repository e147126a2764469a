/*
 * Converts the untyped two-element detail answer into a NovelDetailWithChapters and caches it in
 * one static JsonCache, which CacheProvider also hands out.
 */
package app.novel;

import app.base.util.JsonCache;
import app.basic.util.ObjectCache;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.junyue.novel.sharebean.NovelDetail;
import com.junyue.novel.sharebean.NovelDetailWithChapters;
import com.junyue.novel.sharebean.SimpleChapterBean;

import java.util.List;

/**
 * Reads the detail answer, [detail, chapters], and keeps it in the detail cache.
 */
public final class NovelDetailHelper {
    private static final JsonCache CACHE = new JsonCache();
    private static final Gson GSON = new Gson();

    private NovelDetailHelper() {
    }

    public static JsonCache getCache() {
        return CACHE;
    }

    /**
     * The book of the answer, also written to cache under its decimal book id.
     */
    public static NovelDetailWithChapters toDetail(ObjectCache cache, Object[] answer) {
        // Gson parsed the answer as Object[], leaving plain maps and lists; a round trip through a
        // JSON tree binds them to the typed classes.
        NovelDetail detail = GSON.fromJson(GSON.toJsonTree(answer[0]), NovelDetail.class);
        List<SimpleChapterBean> chapters = GSON.fromJson(GSON.toJsonTree(answer[1]), new TypeToken<List<SimpleChapterBean>>() {}.getType());
        NovelDetailWithChapters book = new NovelDetailWithChapters(detail, chapters);
        // Book id 12 is stored under key "12", so it lands in objects/12.json.
        cache.put(String.valueOf(detail.getId()), book);
        return book;
    }
}
