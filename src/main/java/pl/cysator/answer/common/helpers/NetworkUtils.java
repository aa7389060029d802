/*
 * A stateless connectivity check built on the system ConnectivityManager.
 */
package pl.cysator.answer.common.helpers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    /**
     * True when the active network is connected or connecting.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated the same as having no active network.
        NetworkInfo networkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        // A null NetworkInfo, meaning there is no active network, gives false.
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }
}
