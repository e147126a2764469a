/*
 * Maps the array of results from BookApi.detail into a NovelDetailWithChapters by handing it, with
 * the shared JsonCache, to CacheProvider.write; LastReadPresenter uses it as the network half of
 * loadNovelDetail.
 */
package app.reader.lastread;

import app.base.util.JsonCache;
import app.cache.CacheProvider;

import com.junyue.novel.sharebean.NovelDetailWithChapters;

import io.reactivex.rxjava3.functions.Function;

public final class ChaptersCombiner implements Function<Object[], NovelDetailWithChapters> {
    public final JsonCache jsonCache;

    public ChaptersCombiner(JsonCache jsonCache) {
        this.jsonCache = jsonCache;
    }

    @Override
    public final NovelDetailWithChapters apply(Object[] os) {
        return CacheProvider.write(jsonCache, os);
    }
}
