package app.reader.lastread;

import com.junyue.novel.sharebean.NovelDetailWithChapters;

import f.a.w.b.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Swallows the error and reports null, so callers cannot tell a failure from a missing detail.
 */
public final class DetailErrorSubscriber extends Lambda implements Function2 {
    public final Function1 callback;

    public DetailErrorSubscriber(Function1 callback) {
        super(2);
        this.callback = callback;
    }

    @Override
    public Object invoke(Object receiver, Object throwable) {
        invoke((n_2) receiver, (Throwable) throwable);
        return Unit.INSTANCE;
    }

    public final void invoke(n_2<NovelDetailWithChapters> receiver, Throwable throwable) {
        callback.invoke(null);
    }
}
