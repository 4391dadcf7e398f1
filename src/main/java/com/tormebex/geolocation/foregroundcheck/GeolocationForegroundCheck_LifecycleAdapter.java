/*
 * Routes lifecycle events to GeolocationForegroundCheck: ON_START calls onForeground and
 * ON_DESTROY calls onDestroy, while all other events are ignored.
 */
package com.tormebex.geolocation.foregroundcheck;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class GeolocationForegroundCheck_LifecycleAdapter implements GeneratedAdapter {
    public final GeolocationForegroundCheck mReceiver;

    public GeolocationForegroundCheck_LifecycleAdapter(GeolocationForegroundCheck receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Nothing here handles ON_ANY, so that pass returns at once.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // With a logger present, the method runs only if approveCall accepts its name; without
            // one it always runs.
            if (!hasLogger || logger.approveCall("onForeground", 1)) {
                this.mReceiver.onForeground();
                return;
            }
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY && (!hasLogger || logger.approveCall("onDestroy", 1))) {
            this.mReceiver.onDestroy();
        }
    }
}
