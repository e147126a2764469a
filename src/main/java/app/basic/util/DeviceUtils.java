/*
 * Returns a random UUID made on the first call and stored under device_id; later calls return the
 * stored value.
 */
package app.basic.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The id of this installation, made once and kept in the app's preferences.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    /**
     * synchronized stops two first calls from storing different ids, and apply updates the
     * in-memory preferences at once.
     */
    public static synchronized String getDeviceId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("device", Context.MODE_PRIVATE);
        String id = prefs.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("device_id", id).apply();
        }
        return id;
    }
}
