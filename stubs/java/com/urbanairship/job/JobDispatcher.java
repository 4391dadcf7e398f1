// Stand-in for the Airship (Urban Airship) SDK, which no registry here serves: only the members this app calls, doing the work locally.
package com.urbanairship.job;

import android.content.Context;

import com.urbanairship.Logger;
import com.urbanairship.UAirship;
import com.urbanairship.push.PushManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs jobs in the background on the component they name; a later job with the same id waits behind it. */
public final class JobDispatcher {
    private static JobDispatcher instance;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private JobDispatcher() {}

    public static synchronized JobDispatcher shared(Context context) {
        if (instance == null) instance = new JobDispatcher();
        return instance;
    }

    /**
     * Every job runs at once on one thread and isNetworkAccessRequired is ignored, unlike
     * Airship's dispatcher, which schedules jobs under their constraints.
     */
    public void dispatch(final JobInfo job) {
        executor.execute(new Runnable() {
            @Override public void run() {
                if (!UAirship.isFlying()) {
                    Logger.warn("Airship is not flying; job dropped: " + job.getAction());
                } else if (job.getAirshipComponent() == PushManager.class) {
                    UAirship.shared().getPushManager().onPerformJob(job);
                } else {
                    Logger.warn("No component runs " + job.getAirshipComponent());
                }
            }
        });
    }
}
