/*
 * Shared log tag, taken from the error converter's simple class name.
 */
package g.g.network.convert.error;

public final class ErrorResponseLog {
    public static final String TAG = ErrorResponseConverter.class.getSimpleName();
}
