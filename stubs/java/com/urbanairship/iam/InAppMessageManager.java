// Stand-in for the Airship (Urban Airship) SDK, which no registry here serves: only the members this app calls, doing the work locally.
package com.urbanairship.iam;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.urbanairship.Logger;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

/**
 * Hands each message to the adapter the app registered for its type, one at a time, on the
 * resumed activity; a message that comes with no activity resumed waits for one.
 */
public final class InAppMessageManager implements Application.ActivityLifecycleCallbacks {
    private final Map<String, InAppMessageAdapter.Factory> factories = new HashMap<>();
    /**
     * This stub keeps pending messages only in memory, so they are lost with the process, while
     * the real manager stores its schedules in a database.
     */
    private final ArrayDeque<InAppMessage> pending = new ArrayDeque<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private Activity resumedActivity;
    private String displayingId;
    private long displayInterval;
    private long lastFinishedAt = -1;
    private ResolutionInfo lastResolution;

    public void setAdapterFactory(String displayType, InAppMessageAdapter.Factory factory) {
        factories.put(displayType, factory);
    }

    /** Milliseconds to wait between the end of one message and the next. */
    public void setDisplayInterval(long milliseconds) { displayInterval = milliseconds; }

    public ResolutionInfo getLastResolution() { return lastResolution; }

    public void display(final InAppMessage message) {
        main.post(new Runnable() {
            @Override public void run() {
                pending.add(message);
                displayNext();
            }
        });
    }

    private void displayNext() {
        if (displayingId != null || resumedActivity == null || pending.isEmpty()) return;
        long wait = lastFinishedAt < 0 ? 0 : lastFinishedAt + displayInterval - SystemClock.elapsedRealtime();
        if (wait > 0) {
            main.postDelayed(new Runnable() { @Override public void run() { displayNext(); } }, wait);
            return;
        }
        InAppMessage message = pending.poll();
        InAppMessageAdapter.Factory factory = factories.get(message.getType());
        if (factory == null) {
            Logger.warn("No adapter for in-app message type " + message.getType());
            displayNext();
            return;
        }
        displayingId = message.getId();
        // This stub shows the adapter at once, while the real manager first has the adapter
        // prepare through onPrepare and waits until it reports ready.
        factory.createAdapter(message).onDisplay(resumedActivity, new DisplayHandler(this, message.getId()));
    }

    void onDisplayFinished(final String messageId, final ResolutionInfo resolution, long displayMilliseconds) {
        main.post(new Runnable() {
            @Override public void run() {
                if (!messageId.equals(displayingId)) return;
                lastResolution = resolution;
                displayingId = null;
                lastFinishedAt = SystemClock.elapsedRealtime();
                displayNext();
            }
        });
    }

    @Override public void onActivityResumed(Activity activity) {
        resumedActivity = activity;
        displayNext();
    }

    @Override public void onActivityPaused(Activity activity) {
        if (resumedActivity == activity) resumedActivity = null;
    }

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override public void onActivityStarted(Activity activity) {}

    @Override public void onActivityStopped(Activity activity) {}

    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override public void onActivityDestroyed(Activity activity) {}
}
