/*
 * Filters a recommendation response with ListUtils.filterLimit, a limit of 8 and a predicate that
 * drops the book being read. The rest of the response is kept through withData.
 */
package app.reader.model;

import app.basic.util.ListUtils;

import com.junyue.basic.bean.BaseResponse;
import com.junyue.novel.sharebean.SimpleNovelBean;

import io.reactivex.rxjava3.functions.Function;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class NovelListFilter implements Function<BaseResponse<List<SimpleNovelBean>>, BaseResponse<List<? extends SimpleNovelBean>>> {
    public final String bookId;

    /**
     * An inner class so keepNovel can read the outer bookId. It returns true for each novel to
     * keep.
     */
    final class NovelListFilterPredicate extends Lambda implements Function1 {
        NovelListFilterPredicate() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            return keepNovel((SimpleNovelBean) o);
        }

        public final boolean keepNovel(SimpleNovelBean it) {
            // Intrinsics.areEqual is null-safe. A novel with a null id is kept unless bookId is
            // null too.
            return !Intrinsics.areEqual(it.getBookId(), NovelListFilter.this.bookId);
        }
    }

    public NovelListFilter(String str) {
        this.bookId = str;
    }

    @Override
    public final BaseResponse<List<? extends SimpleNovelBean>> apply(BaseResponse<List<SimpleNovelBean>> it) {
        return it.withData(ListUtils.filterLimit(it.getData(), 8, new NovelListFilterPredicate()));
    }
}
