/*
 * Reports whether this app may install packages, choosing the check by Android version.
 */
package app.forceupdate.install.service;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import org.jetbrains.annotations.NotNull;

public final class UnknownSourcesPermissionChecker implements PermissionChecker {
    public final Context context;

    public UnknownSourcesPermissionChecker(@NotNull Context context) {
        this.context = context;
    }

    @Override
    public boolean getHasPermission() {
        boolean hasPermission = false;
        // From Android 8.0 (API 26) the permission is per app, so PackageManager answers directly.
        // Older versions read the global install_non_market_apps secure setting, where 1 means
        // allowed and a missing value defaults to 0, giving false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return this.context.getPackageManager().canRequestPackageInstalls();
        }
        if (Settings.Secure.getInt(this.context.getContentResolver(), "install_non_market_apps", 0) == 1) {
            hasPermission = true;
        }
        return hasPermission;
    }
}
