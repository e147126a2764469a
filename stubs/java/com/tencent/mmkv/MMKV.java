// Stand-in for MMKV, which runs only on a device (see README).
package com.tencent.mmkv;

import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for MMKV, a key-value store whose package runs only on a device (native code): it
 * keeps, in memory, what encode is given by key, and decode gives it back.
 */
public class MMKV {
    private static final MMKV DEFAULT = new MMKV();

    private final Map<String, Parcelable> values = new HashMap<>();

    public static MMKV defaultMMKV() {
        return DEFAULT;
    }

    public synchronized boolean encode(String key, Parcelable value) {
        // Kept only in memory for this process, unlike MMKV, which writes it to a file.
        values.put(key, value);
        return true;
    }

    public synchronized <T extends Parcelable> T decodeParcelable(String key, Class<T> type) {
        return type.cast(values.get(key));
    }
}
