/*
 * Checks a PreferenceResponse before passing it on. A response with a ticket goes to the
 * delegate's onSuccess, while a null response or one without a ticket becomes a failure, so the
 * delegate only sees success when a ticket is present.
 */
package app.account.callback;

import account.api.model.ApiError;
import account.api.model.PreferenceResponse;

import app.animation2.TextUtils2;

import g.g.network.core.ResponseCallback;
import g.g.network.request.NetworkResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TicketCallback implements ResponseCallback<PreferenceResponse, ApiError> {

    public final ResponseCallback<PreferenceResponse, ApiError> delegate;

    public TicketCallback(@NotNull ResponseCallback<PreferenceResponse, ApiError> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onSuccess(@Nullable PreferenceResponse value) {
        if (value == null || TextUtils2.isNullOrEmpty(value.ticket)) {
            // A ThrowableError carries this case down the failure path, so the delegate handles it
            // like any other failed response.
            delegate.onResponseFailed(new NetworkResult.ThrowableError(new Exception("No ticket in returned session")));
        } else {
            delegate.onSuccess(value);
        }
    }


    @Override
    public void onResponseFailed(@NotNull NetworkResult<ApiError> responseError) {
        delegate.onResponseFailed(responseError);
    }
}
