/*
 * Callback-based login operations: fetch the login form, submit it, and call a session-sharing
 * destination. Successes, and failures typed with CasError, come back through the ResponseCallback
 * passed in.
 */
package app.login.remote.api;

import app.login.response.CasError;
import app.login.response.FormDefaults;
import app.login.response.LoginFormResponse;
import app.login.response.LoginResponse2;
import g.g.network.core.ResponseCallback;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

public interface LoginApi {

    void login(@NotNull FormDefaults formDefaults, @NotNull ResponseCallback<LoginResponse2, CasError> callback);

    void getLoginForm(@NotNull ResponseCallback<LoginFormResponse, CasError> callback);

    void shareSession(@NotNull String dest, @NotNull ResponseCallback<ResponseBody, CasError> callback);
}
