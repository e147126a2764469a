/*
 * Gives callers the shared detail cache and turns detail answers into cached books, both held in
 * NovelDetailHelper.
 */
package app.cache;

import app.base.util.JsonCache;
import app.novel.NovelDetailHelper;

import com.junyue.novel.sharebean.NovelDetailWithChapters;

/**
 * Hands on to NovelDetailHelper.
 */
public final class CacheProvider {

    private CacheProvider() {
    }

    public static JsonCache get() {
        return NovelDetailHelper.getCache();
    }

    /**
     * Parses answer and, as a side effect, writes the book into cache.
     */
    public static NovelDetailWithChapters write(JsonCache cache, Object[] answer) {
        return NovelDetailHelper.toDetail(cache, answer);
    }
}
