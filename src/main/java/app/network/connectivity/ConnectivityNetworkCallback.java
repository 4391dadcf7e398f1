/*
 * Watches the default network through system callbacks and forwards onAvailable and onLost to one
 * listener. register stores the listener and then registers this callback. unregister swaps in the
 * NoOpProxies.noOpOf object before unregistering, so callbacks arriving late never reach the old
 * listener. isConnected asks the ConnectivityApi directly and does not track callback state.
 */
package app.network.connectivity;

import android.net.ConnectivityManager;
import android.net.Network;

import app.convert.NoOpProxies;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ConnectivityNetworkCallback extends ConnectivityManager.NetworkCallback implements ConnectivityEvents {

    public final ConnectivityApi connectivity;

    public ConnectivityEvents.ConnectivityListener listener;

    public ConnectivityNetworkCallback(@NotNull ConnectivityApi connectivity) {

        this.connectivity = connectivity;

        listener = NoOpProxies.noOpOf(ConnectivityListener.class);
    }

    public boolean isConnected() {

        return connectivity.hasActiveNetworkInfo();
    }

    @Override
    public void onAvailable(@Nullable Network network) {

        listener.onAvailable();
    }

    @Override
    public void onLost(@Nullable Network network) {

        listener.onLost();
    }

    public void register(@NotNull ConnectivityEvents.ConnectivityListener listener) {

        // The listener is set before registering, so a callback that fires right away reaches it.
        this.listener = listener;

        connectivity.registerDefaultNetworkCallback(this);
    }

    public void unregister() {

        listener = NoOpProxies.noOpOf(ConnectivityListener.class);

        connectivity.unregisterNetworkCallback(this);
    }

}
