/*
 * Backs ConnectivityApi with the real ConnectivityManager. The callback methods pass straight
 * through, and connectivity is reported from active network info.
 */
package app.network.connectivity;

import android.net.ConnectivityManager;

import org.jetbrains.annotations.NotNull;

public final class ConnectivityWrapper implements ConnectivityApi {

    public final ConnectivityManager connectivityManager;

    public ConnectivityWrapper(@NotNull ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    @Override
    public boolean hasActiveNetworkInfo() {

        boolean hasNetwork;

        // A non-null active NetworkInfo only means some network is active; it does not prove that
        // the network reaches the internet.
        hasNetwork = connectivityManager.getActiveNetworkInfo() != null;

        return hasNetwork;
    }

    @Override
    public void registerDefaultNetworkCallback(@NotNull ConnectivityManager.NetworkCallback cb) {

        connectivityManager.registerDefaultNetworkCallback(cb);
    }

    @Override
    public void unregisterNetworkCallback(@NotNull ConnectivityManager.NetworkCallback cb) {

        connectivityManager.unregisterNetworkCallback(cb);
    }

}
