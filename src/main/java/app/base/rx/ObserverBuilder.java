/*
 * Turns a default-arguments call into a CallbackObserver: the bits of mask choose which of the
 * four callbacks are set to null before the constructor runs.
 */
package app.base.rx;

import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Builds an Observer from callbacks.
 */
public final class ObserverBuilder {

    private ObserverBuilder() {
    }

    /**
     * Callers' form with default arguments: each set bit of mask gives its parameter the default,
     * null for a callback. The two flags are reserved by that form; no caller sets them.
     */
    public static <T> CallbackObserver<T> build(Function2<? super CallbackObserver<T>, ? super Disposable, ?> onSubscribe,
                                                Function2<? super CallbackObserver<T>, ? super T, ?> onNext,
                                                Function2<? super CallbackObserver<T>, ? super Throwable, ?> onError,
                                                Function1<? super CallbackObserver<T>, ?> onComplete,
                                                boolean flag1, boolean flag2, int mask, Object marker) {
        // Bit 1 drops onSubscribe, 2 drops onNext, 4 drops onError and 8 drops onComplete; higher
        // bits are not read. ReaderFragment passes 57 (32+16+8+1), so onSubscribe and onComplete
        // become null while onNext and onError keep what was passed.
        return new CallbackObserver<>((mask & 1) != 0 ? null : onSubscribe,
                (mask & 2) != 0 ? null : onNext,
                (mask & 4) != 0 ? null : onError,
                (mask & 8) != 0 ? null : onComplete);
    }
}
