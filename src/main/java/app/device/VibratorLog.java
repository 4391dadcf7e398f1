/*
 * Supplies the log tag that VibratorProvider writes under, which is simply that class's name.
 */
package app.device;

public final class VibratorLog {

    public static final String TAG = VibratorProvider.class.getSimpleName();
}
