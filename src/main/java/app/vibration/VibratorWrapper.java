/*
 * The one vibrator operation the app needs: a single vibration lasting the given milliseconds.
 */
package app.vibration;

public interface VibratorWrapper {
    void vibrate(long milliseconds);
}
