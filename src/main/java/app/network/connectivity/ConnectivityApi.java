/*
 * Narrows ConnectivityManager to the three calls the connectivity watchers need, so they can be
 * given another implementation.
 */
package app.network.connectivity;

import android.net.ConnectivityManager;

import org.jetbrains.annotations.NotNull;

public interface ConnectivityApi {

    boolean hasActiveNetworkInfo();
    void registerDefaultNetworkCallback(@NotNull ConnectivityManager.NetworkCallback cb);
    void unregisterNetworkCallback(@NotNull ConnectivityManager.NetworkCallback cb);
}
