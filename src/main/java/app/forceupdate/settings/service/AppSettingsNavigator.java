/*
 * Opens the system screen where the user can allow this app to install packages. If no activity
 * handles that screen, it falls back to the general settings screen.
 */
package app.forceupdate.settings.service;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import org.jetbrains.annotations.NotNull;

public final class AppSettingsNavigator implements SettingsNavigator {
    public final Context context;

    public AppSettingsNavigator(@NotNull Context context) {
        this.context = context;
    }

    @Override
    public void showSettings() {
        try {
            // API 26 and up opens this app's own unknown-sources page through a package: URI;
            // older versions open the security settings page.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Intent intent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", Uri.parse("package:" + this.context.getPackageName()));
                // NEW_TASK is required when starting an activity from a Context that is not an
                // Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.context.startActivity(intent);
                return;
            }
            Intent intent2 = new Intent("android.settings.SECURITY_SETTINGS");
            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.context.startActivity(intent2);
        } catch (ActivityNotFoundException e) {
            // This fallback has no catch of its own, so if it fails too the exception reaches the
            // caller.
            Intent intent3 = new Intent("android.settings.SETTINGS");
            intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.context.startActivity(intent3);
        }
    }
}
