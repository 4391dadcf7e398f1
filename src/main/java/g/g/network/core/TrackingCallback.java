/*
 * Reports each response outcome to a Tracker. Success calls trackSuccess. A failure calls
 * trackFailure with a text reason, taken from the HTTP error's cause through the error converter
 * or from the throwable's message. This class never calls trackStart or trackEnd.
 */
package g.g.network.core;

import g.g.network.request.NetworkResult;

import retrofit2.Converter;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public final class TrackingCallback<T, K> implements ResponseCallback<T, K> {
    public final Tracker tracker;
    public final Converter<K, String> errorConverter;

    public TrackingCallback(@NotNull Tracker tracker, @NotNull Converter<K, String> errorConverter) {
        this.tracker = tracker;
        this.errorConverter = errorConverter;
    }

    @Override
    public void onResponseFailed(@NotNull NetworkResult<K> error) {
        if (error instanceof NetworkResult.HttpError) {
            K cause;
            try {
                // A null cause gives a null reason; any other cause is turned into a string by the
                // error converter.
                this.tracker.trackFailure((cause = (K) ((NetworkResult.HttpError) error).getCause()) != null ? this.errorConverter.convert(cause) : null);
            } catch (java.io.IOException e) {
                // retrofit2.Converter declares IOException; a failed conversion is tracked by its message.
                this.tracker.trackFailure(e.getMessage());
            }
        } else {
            // A result that is neither an HTTP error nor a throwable error throws
            // NoWhenBranchMatchedException, so a new result kind must be handled here.
            if (!(error instanceof NetworkResult.ThrowableError)) {
                throw new NoWhenBranchMatchedException();
            }

            // Throwable.getMessage can return null, so the reported reason may be null.
            this.tracker.trackFailure(((NetworkResult.ThrowableError) error).getThrowable().getMessage());
        }

    }

    @Override
    public void onSuccess(T response) {
        this.tracker.trackSuccess();
    }
}
