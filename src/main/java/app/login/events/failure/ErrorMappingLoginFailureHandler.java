/*
 * Turns a failed network result into a login failure callback. An HTTP error with a payload is
 * converted to a string and wrapped in ErrorInfo; an HTTP error without one, or a thrown-error
 * result, reports null. Any other result type throws, and exceptions from the converter or
 * callback reach the caller unwrapped.
 */
package app.login.events.failure;

import app.login.events.callbacks.LoginCallback;
import account.model.ErrorInfo;
import g.g.network.request.NetworkResult;
import retrofit2.Converter;
import kotlin.NoWhenBranchMatchedException;
import org.jetbrains.annotations.NotNull;

public final class ErrorMappingLoginFailureHandler<T> implements LoginFailureHandler<T> {

    public final LoginCallback callback;
    public final Converter<T, String> errorConverter;

    public ErrorMappingLoginFailureHandler(@NotNull LoginCallback callback,
                                           @NotNull Converter<T, String> errorConverter) {
        this.callback = callback;
        this.errorConverter = errorConverter;
    }

    @Override
    public void onLoginFailure(@NotNull NetworkResult<? extends T> result) {
        try {
            if (result instanceof NetworkResult.HttpError) {
                // The typed error payload; when it is null the converter is never called and the
                // callback gets null instead of an ErrorInfo.
                T error = ((NetworkResult.HttpError<? extends T>) result).getCause();
                callback.onFailureLoggingIn(
                        error != null ? new ErrorInfo(errorConverter.convert(error)) : null
                );
            } else {
                if (!(result instanceof NetworkResult.ThrowableError)) {
                    // Only the two known result kinds are handled; anything else fails loudly
                    // here.
                    throw new NoWhenBranchMatchedException();
                }
                callback.onFailureLoggingIn(null);
            }
        } catch (Throwable throwable) {
            // Converter.convert declares IOException, so the catch-all rethrows it and any other
            // exception unchanged, without wrapping or declaring it.
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows any exception, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws E {
        throw (E) thrown;
    }

}
