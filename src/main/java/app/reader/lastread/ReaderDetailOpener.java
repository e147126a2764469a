/*
 * Callback for readingLastRead that opens the reader detail route for a loaded book, carrying the
 * chapter id captured at construction.
 */
package app.reader.lastread;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.junyue.novel.sharebean.reader.CollBookBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ReaderDetailOpener extends Lambda implements Function1 {
    public final Integer chapterId;

    public ReaderDetailOpener(Integer chapterId) {
        super(1);
        this.chapterId = chapterId;
    }

    @Override
    public Object invoke(Object value) {
        invoke((CollBookBean) value);
        return Unit.INSTANCE;
    }

    public final void invoke(CollBookBean collBookBean) {
        // A null book, which the detail handlers send on failure or a missing detail, opens
        // nothing.
        if (collBookBean != null) {
            Postcard card = ARouter.getInstance().build("/reader/detail");
            card.withString("book_id", collBookBean.getBookId());
            card.withParcelable("coll_book", collBookBean);
            // The chapter extra is added only when a chapter was given, so opening from the book
            // start sends no book_chapter_id.
            if (chapterId != null) {
                card.withInt("book_chapter_id", chapterId.intValue());
            }
            card.navigation();
        }
    }
}
