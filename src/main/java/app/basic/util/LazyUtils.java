/*
 * Wraps Kotlin's lazy, whose default mode locks so that the initializer runs at most once across
 * threads.
 */
package app.basic.util;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * A value built on its first use, once, whatever the thread.
 */
public final class LazyUtils {

    private LazyUtils() {
    }

    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }
}
