/*
 * Exposes LazyUtils.lazy under app.base; the initializer runs once, on the first access of value.
 */
package app.base.util;

import app.basic.util.LazyUtils;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * Hands on to LazyUtils.
 */
public final class LazyExt {

    private LazyExt() {
    }

    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        return LazyUtils.lazy(initializer);
    }
}
