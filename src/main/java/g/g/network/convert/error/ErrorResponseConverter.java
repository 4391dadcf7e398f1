/*
 * Turns a failed Retrofit response into an HTTP error result. The status code is paired with the
 * error body text after the string converter has turned that text into the error type.
 */
package g.g.network.convert.error;

import android.util.Log;

import g.g.network.request.NetworkResult;

import okhttp3.ResponseBody;

import java.io.IOException;

import retrofit2.Converter;
import retrofit2.Response;

import org.jetbrains.annotations.NotNull;

public final class ErrorResponseConverter<T, K> implements Converter<Response<T>, NetworkResult<? extends K>> {
    public final Converter<String, K> stringConverter;

    public ErrorResponseConverter(@NotNull Converter<String, K> stringConverter) {
        this.stringConverter = stringConverter;
    }

    @Override
    @NotNull
    public NetworkResult<K> convert(@NotNull Response<T> response) {
        try {
            // error body and HTTP status code of the response
            ResponseBody errorBody = response.errorBody();
            int status = response.code();
            // When there is no error body, the result is still an HTTP error with the status code
            // and a null cause, and a warning is logged.
            if (errorBody != null) {
                // ResponseBody.string() reads and consumes the body stream, so the body cannot be
                // read again after this.
                return new NetworkResult.HttpError<>(status, this.stringConverter.convert(errorBody.string()));
            } else {
                Log.w(ErrorResponseLog.TAG, "Received error response with error code " + status + " and null error body");
                return new NetworkResult.HttpError<>(status, null);
            }
        } catch (IOException e) {
            // Reading or converting the body can throw IOException; the result then becomes a
            // throwable error, and the status code is lost.
            Log.e(ErrorResponseLog.TAG, "Error response of type " + response.getClass() + " can not be parsed", e);
            return new NetworkResult.ThrowableError(e);
        }
    }
}
