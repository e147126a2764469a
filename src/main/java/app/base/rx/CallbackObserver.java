/*
 * Routes the four RxJava Observer events to optional Kotlin callbacks held in final fields. Each
 * event method invokes its callback with this observer first and the event's value second, and
 * discards what the callback returns. ObserverBuilder.build is the one constructor caller in these
 * files, and it decides which callbacks stay null.
 */
package app.base.rx;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The Observer that ObserverBuilder builds: each event goes to its callback, which gets this
 * observer as its receiver. A missing callback ignores its event.
 */
public class CallbackObserver<T> implements Observer<T> {
    /**
     * The Disposable reaches only this callback. The observer does not store it, so cancelling the
     * stream is up to the callback.
     */
    private final Function2<? super CallbackObserver<T>, ? super Disposable, ?> onSubscribe;
    private final Function2<? super CallbackObserver<T>, ? super T, ?> onNext;
    private final Function2<? super CallbackObserver<T>, ? super Throwable, ?> onError;
    private final Function1<? super CallbackObserver<T>, ?> onComplete;

    public CallbackObserver(Function2<? super CallbackObserver<T>, ? super Disposable, ?> onSubscribe,
                            Function2<? super CallbackObserver<T>, ? super T, ?> onNext,
                            Function2<? super CallbackObserver<T>, ? super Throwable, ?> onError,
                            Function1<? super CallbackObserver<T>, ?> onComplete) {
        this.onSubscribe = onSubscribe;
        this.onNext = onNext;
        this.onError = onError;
        this.onComplete = onComplete;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (onSubscribe != null) {
            onSubscribe.invoke(this, d);
        }
    }

    @Override
    public void onNext(T t) {
        if (onNext != null) {
            onNext.invoke(this, t);
        }
    }

    @Override
    public void onError(Throwable e) {
        // With no onError callback the error ends here, neither logged nor rethrown.
        if (onError != null) {
            onError.invoke(this, e);
        }
    }

    @Override
    public void onComplete() {
        if (onComplete != null) {
            onComplete.invoke(this);
        }
    }
}
