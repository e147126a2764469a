/*
 * Moves delivery of a model's results to a scheduler with observeOn; where the request itself runs
 * is left to the observable.
 */
package app.basic.rx;

import app.net.model.BaseModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

/**
 * Binds a model's request to the thread that takes its results.
 */
public final class ModelObservables {

    private ModelObservables() {
    }

    /**
     * The results of observable, delivered on scheduler.
     */
    public static <T> Observable<T> bind(BaseModel<?> model, Observable<T> observable, Scheduler scheduler) {
        return observable.observeOn(scheduler);
    }

    /**
     * Callers' form with default arguments: bit 0 of mask gives scheduler its default, the main
     * thread.
     */
    public static <T> Observable<T> bind(BaseModel<?> model, Observable<T> observable, Scheduler scheduler, int mask, Object marker) {
        // mask 1 ignores the scheduler argument and uses the Android main thread; mask 0 passes
        // scheduler through unchanged.
        return bind(model, observable, (mask & 1) != 0 ? AndroidSchedulers.mainThread() : scheduler);
    }
}
