package g.g.network.adapter;

import android.util.Log;

import g.g.network.core.ResponseCallback;
import g.g.network.request.NetworkResult;

import java.io.IOException;

import k.d_2;
import k.f_2;
import k.h_2;
import k.t;

/**
 * Bridges call results to a response callback, splitting success from error responses.
 */
public class RetrofitCallAdapter<R, E> implements f_2<R> {

    public final ResponseCallback<R, E> callback;
    public final h_2<t<R>, NetworkResult<E>> converter;

    public RetrofitCallAdapter(ResponseCallback<R, E> callback,
                               h_2<t<R>, NetworkResult<E>> converter) {
        this.callback = callback;
        this.converter = converter;
    }

    @Override
    public void onFailure(d_2<R> call, Throwable t) {
        // Transport failures arrive here with no response at all.
        Log.e("a", "Failure while performing network call to " + call.request().url(), t);
        callback.onResponseFailed(new NetworkResult.ThrowableError(t));
    }

    @Override
    public void onResponse(d_2<R> call, t<R> response) {
        // successful response: deliver the body, otherwise convert the error
        if (response.b()) {
            // The success body can be null, for example with a Void response type.
            callback.onSuccess(response.b);
        } else {
            try {
                callback.onResponseFailed(converter.convert(response));
            } catch (IOException e) {
                // If conversion throws an IOException, the callback receives a null failure.
                callback.onResponseFailed(null);
            }
        }
    }
}
