/*
 * Error handler for tryPasteLastRead's observer: whatever the throwable, it calls the callback
 * with null, so the caller gets a null LastReadBook rather than the error.
 */
package app.reader.lastread;

import app.base.rx.CallbackObserver;

import com.junyue.novel.sharebean.LastReadBook;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class LastReadErrorSubscriber extends Lambda implements Function2 {
    public final Function1 callback;

    public LastReadErrorSubscriber(Function1 callback) {
        super(2);
        this.callback = callback;
    }

    /**
     * Bridge from the erased Function2 signature: casts the receiver and throwable and returns
     * Unit.
     */
    @Override
    public Object invoke(Object receiver, Object throwable) {
        invoke((CallbackObserver) receiver, (Throwable) throwable);
        return Unit.INSTANCE;
    }

    public final void invoke(CallbackObserver<LastReadBook> receiver, Throwable throwable) {
        callback.invoke(null);
    }
}
