/*
 * Declares the callbacks through which bookstore data reaches a screen: lists of novels (whole,
 * appended, paged or recommended), one novel's detail, category groups and tags, banners, a
 * collected book, and empty and loading states. DefaultImpls mirrors every method as a static
 * no-op that takes the view as its first argument, so an implementor can forward the callbacks it
 * does not use there.
 */
package app.bookstore.view;

import app.base.mvp.BaseView;

import com.junyue.novel.modules.bookstore.bean.CategoryTag;
import com.junyue.novel.modules.bookstore.bean.FinalCategoryNovel;
import com.junyue.novel.sharebean.NovelDetail;
import com.junyue.novel.sharebean.SimpleNovelBean;
import com.junyue.novel.sharebean.reader.CollBookBean;

import java.util.List;

public interface BookstoreView extends BaseView {

    void showNovels(List<? extends SimpleNovelBean> novels);

    void showMoreNovels(List<? extends SimpleNovelBean> novels, boolean isEnd);

    void showPagedNovels(List<? extends SimpleNovelBean> novels, boolean isEnd, boolean replace);

    void showNovelDetail(NovelDetail novelDetail);

    void showRecommendNovels(List<? extends SimpleNovelBean> novels, boolean isEnd);

    void showFinalCategoryNovels(List<? extends FinalCategoryNovel> finalCategoryNovels);

    void showCategoryTags(List<? extends CategoryTag> tags);

    /**
     * Unlike the other list callbacks, this takes List<Object> with no wildcard, so a caller must
     * pass exactly a List<Object>; a List<String> will not compile here.
     */
    void showBanners(List<Object> list);

    void showEmpty();

    void showCollBook(CollBookBean collBook);

    void showLoading();

    // Empty default implementations for implementors.
    final class DefaultImpls {

        /**
         * Every static in this class ignores all of its arguments, including the view, so
         * forwarding to one draws nothing.
         */
        public static void showNovels(BookstoreView view, List<? extends SimpleNovelBean> novels) {}

        public static void showMoreNovels(BookstoreView view, List<? extends SimpleNovelBean> novels, boolean isEnd) {}

        public static void showPagedNovels(BookstoreView view, List<? extends SimpleNovelBean> novels, boolean isEnd, boolean replace) {}

        public static void showNovelDetail(BookstoreView view, NovelDetail novelDetail) {}

        public static void showRecommendNovels(BookstoreView view, List<? extends SimpleNovelBean> novels, boolean isEnd) {}

        public static void showFinalCategoryNovels(BookstoreView view, List<? extends FinalCategoryNovel> finalCategoryNovels) {}

        public static void showCategoryTags(BookstoreView view, List<? extends CategoryTag> tags) {}

        public static void showBanners(BookstoreView view, List<Object> list) {}

        public static void showEmpty(BookstoreView view) {}

        public static void showCollBook(BookstoreView view, CollBookBean collBook) {}

        public static void showLoading(BookstoreView view) {}
    }
}
