/*
 * Turns a NovelDetailWithChapters built from the network into a successful response. Its data is a
 * ChapterList that carries both the chapters and the novel detail, so the network path delivers
 * the book detail along with the list.
 */
package app.reader.model;

import com.junyue.basic.bean.BaseResponse;
import com.junyue.novel.modules.reader.bean.ChapterList;
import com.junyue.novel.sharebean.NovelDetailWithChapters;
import com.junyue.novel.sharebean.SimpleChapterBean;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;

public final class ChapterListWrapper implements Function<NovelDetailWithChapters, BaseResponse<List<? extends SimpleChapterBean>>> {
    public static final ChapterListWrapper INSTANCE = new ChapterListWrapper();

    public ChapterListWrapper() {
    }

    @Override
    public final BaseResponse<List<? extends SimpleChapterBean>> apply(NovelDetailWithChapters it) {
        List<SimpleChapterBean> chapters = it.getChapters();
        return BaseResponse.success(new ChapterList(chapters, it.getDetail()));
    }
}
