/*
 * Error handler for loadNovelDetail's observer: it turns any failure into a call of the callback
 * with null and drops the throwable, so the caller sees a null result instead of an exception.
 */
package app.reader.lastread;

import app.base.rx.CallbackObserver;

import com.junyue.novel.sharebean.NovelDetailWithChapters;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class DetailErrorSubscriber extends Lambda implements Function2 {
    public final Function1 callback;

    public DetailErrorSubscriber(Function1 callback) {
        super(2);
        this.callback = callback;
    }

    /**
     * Generic bridge for Function2: casts both arguments to their real types and returns Unit.
     */
    @Override
    public Object invoke(Object receiver, Object throwable) {
        invoke((CallbackObserver) receiver, (Throwable) throwable);
        return Unit.INSTANCE;
    }

    public final void invoke(CallbackObserver<NovelDetailWithChapters> receiver, Throwable throwable) {
        callback.invoke(null);
    }
}
