/*
 * Adapts a ResponseCallback to the login handlers: a successful value goes straight to the success
 * handler and a failed result to the failure handler, with nothing added or filtered.
 */
package app.account.callback;

import app.login.events.failure.LoginFailureHandler;
import app.login.events.success.LoginSuccessHandler;

import g.g.network.core.ResponseCallback;
import g.g.network.request.NetworkResult;

import org.jetbrains.annotations.NotNull;

/**
 * A CallbackAdapter which simply calls the given callbacks
 */
public final class LoginCallbackAdapter<T, K> implements ResponseCallback<T, K> {
    
    public final LoginSuccessHandler<T> callback;
    public final LoginFailureHandler<K> failureListener;

    public LoginCallbackAdapter(@NotNull LoginSuccessHandler<? super T> callback, @NotNull LoginFailureHandler<K> failureListener) {
        // The handler accepts any supertype of T, so this cast only narrows its declared type and
        // handing it a T stays valid.
        this.callback = (LoginSuccessHandler<T>) callback;
        this.failureListener = failureListener;
    }

    @Override
    public void onResponseFailed(@NotNull NetworkResult<K> responseError) {
        failureListener.onLoginFailure(responseError);
    }

    @Override
    public void onSuccess(T value) {
        callback.onSuccess(value);
    }
}
