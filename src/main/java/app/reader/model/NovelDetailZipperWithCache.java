/*
 * Does the same conversion with a cache chosen by the caller. getChapterList passes the same cache
 * that ChapterListSource reads, so the network and local paths use one cache instance.
 */
package app.reader.model;

import app.basic.util.ObjectCache;
import app.novel.NovelDetailHelper;

import com.junyue.novel.sharebean.NovelDetailWithChapters;

import io.reactivex.rxjava3.functions.Function;

public final class NovelDetailZipperWithCache implements Function<Object[], NovelDetailWithChapters> {
    public final ObjectCache detailCache;

    public NovelDetailZipperWithCache(ObjectCache detailCache) {
        this.detailCache = detailCache;
    }

    @Override
    public final NovelDetailWithChapters apply(Object[] it) {
        return NovelDetailHelper.toDetail(this.detailCache, it);
    }
}
