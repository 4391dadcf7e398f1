/*
 * Connects a Retrofit call's completion to a ResponseCallback. A transport failure is logged and
 * passed on as a throwable error. A successful HTTP response delivers its body, and any other
 * response is turned into an error result by the converter.
 */
package g.g.network.adapter;

import android.util.Log;

import g.g.network.core.ResponseCallback;
import g.g.network.request.NetworkResult;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;

public class RetrofitCallAdapter<R, E> implements Callback<R> {

    public final ResponseCallback<R, E> callback;
    public final Converter<Response<R>, NetworkResult<E>> converter;

    public RetrofitCallAdapter(ResponseCallback<R, E> callback,
                               Converter<Response<R>, NetworkResult<E>> converter) {
        this.callback = callback;
        this.converter = converter;
    }

    @Override
    public void onFailure(Call<R> call, Throwable t) {
        // Logs the request URL and the throwable before the callback is notified.
        Log.e("a", "Failure while performing network call to " + call.request().url(), t);
        callback.onResponseFailed(new NetworkResult.ThrowableError(t));
    }

    @Override
    public void onResponse(Call<R> call, Response<R> response) {
        // successful response: deliver the body, otherwise convert the error
        if (response.isSuccessful()) {
            callback.onSuccess(response.body());
        } else {
            try {
                // Non-2xx responses reach here, and the converter decides which error result the
                // callback gets.
                callback.onResponseFailed(converter.convert(response));
            } catch (IOException e) {
                // If conversion throws IOException, the callback gets null instead of an error
                // result, so callback implementations see a null error in this case.
                callback.onResponseFailed(null);
            }
        }
    }
}
