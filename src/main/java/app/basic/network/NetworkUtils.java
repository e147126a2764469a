/*
 * Reports connectivity from the active network of the app-wide ConnectivityManager, reached
 * through App.getInstance().
 */
package app.basic.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.junyue.basic.app.App;

public final class NetworkUtils {

    private NetworkUtils() {
    }

    /**
     * Whether the device has a connected network now.
     */
    public static boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null when there is no default network, which counts as not
        // connected.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
