/*
 * Lifecycle callback that hands each newly created activity to a FirebaseRemoteCommand through the
 * command's activityReference field. Only creation is handled.
 */
package analytics.tealium.sync;

import android.app.Activity;
import android.os.Bundle;

import lifecycle.ActivityLifecycleAdapter;

import com.tormebex.nsdk.analytics.tealium.commands.FirebaseRemoteCommand;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FirebaseActivityTracker extends ActivityLifecycleAdapter {

    public final FirebaseRemoteCommand command;

    public FirebaseActivityTracker(FirebaseRemoteCommand command) {
        this.command = command;
    }

    @Override
    public void onActivityCreated(@NotNull Activity activity, @Nullable Bundle savedInstanceState) {
        // A weak reference does not keep the activity alive, so the command must null-check the
        // referent.
        command.activityReference = new WeakReference<>(activity);
    }

}
