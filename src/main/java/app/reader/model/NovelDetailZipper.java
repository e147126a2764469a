/*
 * Combines the array of parts from the zipped detail request into a NovelDetailWithChapters using
 * NovelDetailHelper.toDetail. The cache comes from NovelDetailHelper.getCache on each call.
 */
package app.reader.model;

import app.novel.NovelDetailHelper;

import com.junyue.novel.sharebean.NovelDetailWithChapters;

import io.reactivex.rxjava3.functions.Function;

public final class NovelDetailZipper implements Function<Object[], NovelDetailWithChapters> {
    public static final NovelDetailZipper INSTANCE = new NovelDetailZipper();

    public NovelDetailZipper() {
    }

    @Override
    public final NovelDetailWithChapters apply(Object[] it) {
        return NovelDetailHelper.toDetail(NovelDetailHelper.getCache(), it);
    }
}
