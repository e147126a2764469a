/*
 * Success handler for tryPasteLastRead's observer, forwarding each LastReadBook unchanged to the
 * callback; since that stream concatenates a cache read and a network request, the callback can
 * receive a cached result and then a network one.
 */
package app.reader.lastread;

import app.base.rx.CallbackObserver;

import com.junyue.novel.sharebean.LastReadBook;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class LastReadSubscriber extends Lambda implements Function2 {
    public final Function1 callback;

    public LastReadSubscriber(Function1 callback) {
        super(2);
        this.callback = callback;
    }

    @Override
    public Object invoke(Object receiver, Object item) {
        invoke((CallbackObserver) receiver, (LastReadBook) item);
        return Unit.INSTANCE;
    }

    public final void invoke(CallbackObserver<LastReadBook> receiver, LastReadBook item) {
        callback.invoke(item);
    }
}
