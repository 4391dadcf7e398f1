/*
 * Adapts the app.vibration wrapper to offer a single one-shot vibration.
 */
package app.vibration2;

import org.jetbrains.annotations.NotNull;

public final class VibratorWrapper {

    public final app.vibration.VibratorWrapper vibrator;

    public VibratorWrapper(@NotNull app.vibration.VibratorWrapper vibrator) {
        this.vibrator = vibrator;
    }

    /**
     * Forwards the duration in milliseconds unchanged to the wrapped vibrator.
     */
    public void vibrateOnce(long milliseconds) {
        vibrator.vibrate(milliseconds);
    }
}
