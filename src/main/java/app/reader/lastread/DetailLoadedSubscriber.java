/*
 * Success handler for loadNovelDetail's observer: each NovelDetailWithChapters it receives is
 * reduced to its detail, converted to a CollBookBean and passed to the callback.
 */
package app.reader.lastread;

import app.base.rx.CallbackObserver;

import com.junyue.novel.sharebean.NovelDetail;
import com.junyue.novel.sharebean.NovelDetailWithChapters;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class DetailLoadedSubscriber extends Lambda implements Function2 {
    public final Function1 callback;

    public DetailLoadedSubscriber(Function1 callback) {
        super(2);
        this.callback = callback;
    }

    @Override
    public Object invoke(Object receiver, Object item) {
        invoke((CallbackObserver) receiver, (NovelDetailWithChapters) item);
        return Unit.INSTANCE;
    }

    public final void invoke(CallbackObserver<NovelDetailWithChapters> receiver, NovelDetailWithChapters item) {
        // A missing detail gives the callback null, the same value DetailErrorSubscriber sends on
        // failure, so callers such as ReaderDetailOpener treat both cases alike.
        NovelDetail detail = item.getDetail();
        callback.invoke(detail != null ? detail.toCollBookBean() : null);
    }
}
