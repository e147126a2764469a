/*
 * Reverses the chapter list inside a response and keeps the rest of the response through withData.
 * getChapterList applies it only when from is 1.
 */
package app.reader.model;

import com.junyue.basic.bean.BaseResponse;
import com.junyue.novel.sharebean.SimpleChapterBean;

import io.reactivex.rxjava3.functions.Function;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class ChapterListMapper implements Function {
    public static final ChapterListMapper INSTANCE = new ChapterListMapper();

    public ChapterListMapper() {
    }

    public final BaseResponse<List<SimpleChapterBean>> apply(BaseResponse<List<SimpleChapterBean>> it) {
        // For example, data [c1, c2, c3] becomes [c3, c2, c1].
        return it.withData(CollectionsKt.reversed(it.getData()));
    }

    /**
     * This untyped overload is what RxJava calls. The cast fails on input that is not a
     * BaseResponse.
     */
    @Override
    public Object apply(Object o) {
        return apply((BaseResponse) o);
    }
}
