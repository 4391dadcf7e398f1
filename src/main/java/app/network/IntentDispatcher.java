/*
 * Creates a service Intent from a NavigationAction through the given factory and starts it. The
 * API level is passed in rather than read from the platform, and it decides between a foreground
 * start and a plain start.
 */
package app.network;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.intent.Factory;
import app.vibration.NavigationAction;

import org.jetbrains.annotations.NotNull;

/**
 * Simple dispatcher to handle creation and starting of service [Intent]s, using a [Factory].
 */
public final class IntentDispatcher {

    public final Context context;
    public final int apiLevel;
    public final Factory<NavigationAction, Intent> factory;

    public IntentDispatcher(@NotNull Context context, int apiLevel, @NotNull Factory<? super NavigationAction, ? extends Intent> factory) {

        this.context = context;
        this.apiLevel = apiLevel;
        // The cast only narrows the wildcard type; this class passes NavigationAction values in
        // and uses the results as Intents.
        this.factory = (Factory<NavigationAction, Intent>) factory; }

    public void startService(@NotNull NavigationAction action){

        Intent service = factory.create(action);

        // From API 26 (O), the platform expects a service started this way to call startForeground
        // shortly after it starts.
        if (apiLevel >= Build.VERSION_CODES.O) {

            context.startForegroundService(service);

        } else {

            context.startService(service);
        }
    }
}
