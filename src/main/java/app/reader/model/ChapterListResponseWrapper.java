/*
 * Wraps a plain chapter list from the local detail cache in a successful BaseResponse. That gives
 * the local source the same element type as the network path, so both can share one concat.
 */
package app.reader.model;

import com.junyue.basic.bean.BaseResponse;
import com.junyue.novel.sharebean.SimpleChapterBean;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;

public final class ChapterListResponseWrapper implements Function<List<? extends SimpleChapterBean>, BaseResponse<List<? extends SimpleChapterBean>>> {
    public static final ChapterListResponseWrapper INSTANCE = new ChapterListResponseWrapper();

    public ChapterListResponseWrapper() {
    }

    @Override
    public final BaseResponse<List<? extends SimpleChapterBean>> apply(List<? extends SimpleChapterBean> simpleChapters) {
        return BaseResponse.success(simpleChapters);
    }
}
