/*
 * Vibrates once for the given time at the default amplitude using VibrationEffect. It needs API
 * 26, which VibratorProvider checks before building it.
 */
package app.vibration;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.VibrationEffect;
import android.os.Vibrator;

import org.jetbrains.annotations.NotNull;

@TargetApi(26)
public final class Api26VibratorWrapper implements VibratorWrapper {

    public final Vibrator vibrator;

    public Api26VibratorWrapper(@NotNull Vibrator vibrator) {
        this.vibrator = vibrator;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void vibrate(long milliseconds) {

        // createOneShot throws IllegalArgumentException unless milliseconds is positive.
        vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE));
    }
}
