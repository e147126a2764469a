/*
 * Collects matching items in list order and stops scanning once limit is reached.
 */
package app.basic.util;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

public final class ListUtils {

    private ListUtils() {
    }

    /**
     * The first items, at most limit, for which predicate gives true, in order.
     */
    public static <T> List<T> filterLimit(List<T> list, int limit, Function1<? super T, Boolean> predicate) {
        List<T> result = new ArrayList<>();
        for (T item : list) {
            // This check runs before the predicate. With limit 2 and an even test over 1..10, the
            // loop keeps 2 and 4 and stops at 5 without testing it. A limit of 0 or less gives an
            // empty list.
            if (result.size() >= limit) {
                break;
            }
            if (predicate.invoke(item)) {
                result.add(item);
            }
        }
        return result;
    }
}
