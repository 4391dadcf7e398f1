/*
 * Picks the VibratorWrapper for the running device. One shared instance is exposed, and each call
 * to vibratorWrapper re-reads the permission and the system service instead of caching a result. A
 * missing VIBRATE permission throws. A missing service, or a device without vibrator hardware,
 * yields the object NoOpProxies.noOpOf builds for the interface. A working vibrator gets the
 * wrapper that matches the platform API level.
 */
package app.device;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Vibrator;
import android.util.Log;

import androidx.core.content.ContextCompat;

import app.context.AppContextHolder;

import app.convert.NoOpProxies;
import app.vibration.Api26VibratorWrapper;
import app.vibration.LegacyVibratorWrapper;
import app.vibration.VibratorWrapper;

import org.jetbrains.annotations.NotNull;

public final class VibratorProvider {

    public static final VibratorProvider instance = new VibratorProvider();

    @NotNull
    public final VibratorWrapper vibratorWrapper() {

        Object service = AppContextHolder.appContext.getSystemService(Context.VIBRATOR_SERVICE);
        boolean grantedVibrator = ContextCompat.checkSelfPermission(AppContextHolder.appContext, Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED;

        VibratorWrapper wrapper;

        // The permission is checked before the service or hardware, so callers without VIBRATE get
        // a RuntimeException even on devices that have no vibrator; they must hold the permission
        // or catch the exception.
        if (!grantedVibrator) {

            throw new RuntimeException("Vibrator unavailable - Manifest.permission.VIBRATE permission not granted");

        } else if (service instanceof Vibrator) {

            Vibrator vibrator = (Vibrator) service;

            if (vibrator.hasVibrator()) {

                // API 26 (O) and later use the VibrationEffect-based wrapper; older releases use
                // the plain millisecond vibrate call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                    wrapper = new Api26VibratorWrapper(vibrator);

                } else {

                    wrapper = new LegacyVibratorWrapper(vibrator);
                }

            } else {

                Log.v(VibratorLog.TAG, "Vibrator unavailable - device hardware does not have the vibrator");
                wrapper = NoOpProxies.noOpOf(VibratorWrapper.class);
            }

        } else {

            Log.v(VibratorLog.TAG, "Vibrator unavailable - no Context.VIBRATOR_SERVICE instance");
            wrapper = NoOpProxies.noOpOf(VibratorWrapper.class);
        }

        return wrapper;
    }

}
