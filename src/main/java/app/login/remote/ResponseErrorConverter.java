/*
 * Maps any Retrofit response to an HttpError carrying its status code and a fixed response-failed
 * CasError; the body is never read.
 */
package app.login.remote;

import app.login.response.CasError;
import g.g.network.request.NetworkResult;

import org.jetbrains.annotations.NotNull;

import retrofit2.Converter;
import retrofit2.Response;

public final class ResponseErrorConverter<T> implements Converter<Response<T>, NetworkResult<CasError>> {

    @Override
    @NotNull
    public NetworkResult<CasError> convert(@NotNull Response<T> response) {
        return new NetworkResult.HttpError<>(response.code(), CasError.Companion.responseFailedError());
    }
}
