/*
 * Reports through a VersionCheckListener callback whether a newer version is available, and
 * supplies an Intent built for a given Context.
 */
package app.configupdate2;

import android.content.Context;
import android.content.Intent;

import ota.forceupdate.VersionCheckListener;

import org.jetbrains.annotations.NotNull;

public interface UpdateAvailabilityChecker {

    void checkIsNewVersionAvailable(@NotNull VersionCheckListener listener);

    @NotNull
    Intent getIntent(@NotNull Context context);

}
