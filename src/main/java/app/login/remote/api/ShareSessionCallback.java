/*
 * Bridges an OkHttp callback to a ResponseCallback. I/O failures become ThrowableError, 2xx
 * responses pass their raw body to onSuccess, and other statuses become HttpError with the code
 * and a session-share-failed CasError.
 */
package app.login.remote.api;

import app.login.response.CasError;
import g.g.network.core.ResponseCallback;
import g.g.network.request.NetworkResult;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public final class ShareSessionCallback implements Callback {
    /**
     * Raw type, so the body's type is not checked against the callback's success type.
     */
    public final ResponseCallback callback;

    @Override
    public void onFailure(@NotNull Call call, @NotNull IOException e) {
        this.callback.onResponseFailed(new NetworkResult.ThrowableError(e));
    }

    @Override
    public void onResponse(@NotNull Call call, @NotNull Response response) {
        if (response.isSuccessful()) {
            this.callback.onSuccess(response.body());
        } else {
            this.callback.onResponseFailed(new NetworkResult.HttpError<>(response.code(), CasError.Companion.sessionShareFailedError()));
        }

    }

    public ShareSessionCallback(ResponseCallback callback) {
        this.callback = callback;
    }
}
