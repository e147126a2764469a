/*
 * Adds two Observable operators, called in static form with a trailing mask and marker.
 * bindLifecycle moves delivery to the main thread and ends the stream at a lifecycle event.
 * catchError turns an error into a quiet completion after a callback. Mask bits choose default
 * arguments; the marker is never read.
 */
package com.junyue.basic.util;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import kotlin.jvm.functions.Function1;

/**
 * Extensions of Observable, in the callers' form with default arguments (the receiver first,
 * then the arguments, the mask and a marker).
 */
public final class RxjavaExtKt {

    private RxjavaExtKt() {
    }

    /**
     * Delivers on the main thread until lifecycle reaches event (bit 1 of mask: ON_DESTROY), then
     * ends the stream, so nothing reaches an observer whose owner has gone. Subscribe on the main
     * thread.
     */
    public static <T> Observable<T> bindLifecycle(Observable<T> observable, Lifecycle lifecycle, Lifecycle.Event event, int mask, Object marker) {
        // Example: mask 2 ends at ON_DESTROY whatever event is passed; mask 0 uses the given
        // event.
        Lifecycle.Event end = (mask & 2) != 0 ? Lifecycle.Event.ON_DESTROY : event;
        // A new subject per call gives each returned Observable its own end signal; it emits only
        // when the watched event arrives.
        PublishSubject<Lifecycle.Event> ended = PublishSubject.create();
        LifecycleEventObserver watcher = (owner, e) -> {
            if (e == end) {
                ended.onNext(e);
            }
        };
        // takeUntil completes downstream once ended emits. The watcher is added at subscription
        // and removed on completion, error or disposal, so the lifecycle does not keep it.
        return observable.observeOn(AndroidSchedulers.mainThread())
                .takeUntil(ended)
                .doOnSubscribe(d -> lifecycle.addObserver(watcher))
                .doFinally(() -> lifecycle.removeObserver(watcher));
    }

    /**
     * Ends the stream quietly on an error, after handing it to onError (bit 0 of mask: none).
     */
    public static <T> Observable<T> catchError(Observable<T> observable, Function1<? super Throwable, ?> onError, int mask, Object marker) {
        // Bit 0 set drops onError, so the error is swallowed with no callback.
        Function1<? super Throwable, ?> handler = (mask & 1) != 0 ? null : onError;
        return observable.onErrorResumeNext(e -> {
            if (handler != null) {
                handler.invoke(e);
            }
            // Returning empty replaces the error with completion, so subscribers see onComplete
            // and never onError.
            return Observable.empty();
        });
    }
}
