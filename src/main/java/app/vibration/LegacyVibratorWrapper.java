/*
 * Vibrates through the older Vibrator.vibrate(long) call, which VibratorProvider uses on releases
 * before API 26.
 */
package app.vibration;

import android.annotation.SuppressLint;
import android.os.Vibrator;

import org.jetbrains.annotations.NotNull;

public final class LegacyVibratorWrapper implements VibratorWrapper {

    public final Vibrator vibrator;

    public LegacyVibratorWrapper(@NotNull Vibrator vibrator) {
        this.vibrator = vibrator;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void vibrate(long milliseconds) {

        vibrator.vibrate(milliseconds);
    }
}
