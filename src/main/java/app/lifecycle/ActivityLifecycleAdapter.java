/*
 * Abstract base that gives empty bodies to five of the activity lifecycle callbacks, so subclasses
 * override only the ones they need.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import org.jetbrains.annotations.Nullable;

/**
 * onActivityCreated and onActivityDestroyed stay abstract here, so every concrete subclass must
 * still implement those two.
 */
public abstract class ActivityLifecycleAdapter implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityPaused(@Nullable Activity activity) {
    }

    @Override
    public void onActivityResumed(@Nullable Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@Nullable Activity activity, @Nullable Bundle outState) {
    }

    @Override
    public void onActivityStarted(@Nullable Activity activity) {
    }

    @Override
    public void onActivityStopped(@Nullable Activity activity) {
    }
}
