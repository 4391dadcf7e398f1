/*
 * Singleton factory for typed error converters for the login-form and login responses. Each call
 * returns a new ResponseErrorConverter, so both map any response to an HttpError with its status
 * code and a response-failed CasError.
 */
package app.login.support;

import app.login.remote.ResponseErrorConverter;
import app.login.response.CasError;
import app.login.response.LoginFormResponse;
import app.login.response.LoginResponse2;
import g.g.network.request.NetworkResult;

import org.jetbrains.annotations.NotNull;

import retrofit2.Converter;
import retrofit2.Response;

public final class LoginErrorConverters {
    public static final LoginErrorConverters INSTANCE = new LoginErrorConverters();

    @NotNull
    public final Converter<Response<LoginFormResponse>, NetworkResult<CasError>> loginFormErrorConverter() {
        return new ResponseErrorConverter<>();
    }

    @NotNull
    public final Converter<Response<LoginResponse2>, NetworkResult<CasError>> loginResponseErrorConverter() {
        return new ResponseErrorConverter<>();
    }
}
