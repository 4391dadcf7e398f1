/*
 * Watches the connectivity-change broadcast and reports each one to a listener. On every broadcast
 * it re-queries the ConnectivityApi rather than reading the Intent. With a null context, register
 * and unregister only swap the listener, so no broadcasts ever arrive.
 */
package app.network.connectivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.convert.NoOpProxies;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ConnectivityReceiver extends BroadcastReceiver implements ConnectivityEvents {

    public final ConnectivityApi connectivity;
    public final Context context;

    public ConnectivityEvents.ConnectivityListener listener;

    public ConnectivityReceiver(@NotNull ConnectivityApi connectivity, @Nullable Context context) {

        this.connectivity = connectivity;
        this.context = context;

        listener = NoOpProxies.noOpOf(ConnectivityEvents.ConnectivityListener.class);
    }

    public boolean isConnected() {

        return connectivity.hasActiveNetworkInfo();
    }

    @Override
    public void onReceive(@Nullable Context context, @Nullable Intent intent) {

        // Every broadcast produces exactly one callback, so repeated broadcasts with no change
        // repeat the same onAvailable or onLost.
        if (connectivity.hasActiveNetworkInfo()) {

            listener.onAvailable();

        } else {

            listener.onLost();
        }
    }

    /**
     * The listener is stored before registering the receiver, so the first broadcast, which can
     * arrive right away, reaches it.
     */
    public void register(@NotNull ConnectivityListener listener) {

        this.listener = listener;

        if (context != null) {

            context.registerReceiver(this, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        }
    }

    public void unregister() {

        listener = NoOpProxies.noOpOf(ConnectivityListener.class);

        // unregister must follow a register on the same non-null context, because Android's
        // unregisterReceiver rejects a receiver that is not registered.
        if (context != null) {

            context.unregisterReceiver(this);
        }
    }

}
