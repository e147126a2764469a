/*
 * Delegates to RxJava3CallAdapterFactory set to subscribe on the io scheduler, so each request
 * runs synchronously on an io thread once subscribed.
 */
package app.net.adapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import io.reactivex.rxjava3.schedulers.Schedulers;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

/**
 * Turns service methods into Observables whose requests run on the io threads, never on the
 * caller's (the main) thread.
 */
public final class ObservableCallAdapterFactory extends CallAdapter.Factory {
    private final CallAdapter.Factory delegate = RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io());

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // For return types it does not handle, the delegate gives null and Retrofit moves on to
        // other factories.
        return delegate.get(returnType, annotations, retrofit);
    }
}
