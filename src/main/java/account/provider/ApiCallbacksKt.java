/*
 * Adapts a ResponseCallback into a new RetrofitCallAdapter whose error responses are parsed into
 * ApiError. The parsing goes through the whapi string-to-error converter wrapped by
 * ErrorConverterFactory; the raw Converter cast drops the generic types so the two fit together.
 */
package account.provider;

import account.api.model.ApiError;
import g.g.network.core.ResponseCallback;
import g.g.network.adapter.RetrofitCallAdapter;
import g.g.network.factory.ErrorConverterFactory;

import org.jetbrains.annotations.NotNull;

public final class ApiCallbacksKt {

    @NotNull
    public static final <T> RetrofitCallAdapter<T, ApiError> whapiRetrofitCallbackToNetworkCallback(@NotNull ResponseCallback<T, ApiError> responseCallback) {
        return new RetrofitCallAdapter<T, ApiError>(responseCallback, (retrofit2.Converter) ErrorConverterFactory.errorResponseConverter(WhapiErrorConverterKt.stringToWhapiErrorResponseConverter()));
    }
}
