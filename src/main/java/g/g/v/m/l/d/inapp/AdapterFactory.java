/*
 * Airship in-app message adapter factory that wraps each incoming message in a new
 * InAppMessagePresenter.
 */
package g.g.v.m.l.d.inapp;

import app.analytics.holder.EventTrackerHolder;

import com.urbanairship.iam.InAppMessage;
import com.urbanairship.iam.InAppMessageAdapter;

import org.jetbrains.annotations.NotNull;

public final class AdapterFactory implements InAppMessageAdapter.Factory {
    public static final AdapterFactory instance = new AdapterFactory();

    /**
     * The tracker is read from the static holder on each call, so an adapter gets whatever tracker
     * the holder has when it is created.
     */
    @Override
    public @NotNull InAppMessageAdapter createAdapter(@NotNull InAppMessage message) {
        return new InAppMessagePresenter(message, EventTrackerHolder.tracker);
    }
}
