/*
 * Turns a raw error body string into an ApiError with the ObjectMapper. A body that fails to
 * deserialize is logged and gives null instead of throwing.
 */
package app.account.error;

import android.util.Log;

import com.tormebex.mapper.exceptions.DeserializationMapperException;

import account.api.model.ApiError;

import app.mapping.ObjectMapper;

import retrofit2.Converter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ErrorResponseConverter implements Converter<String, ApiError> {

    public final ObjectMapper mapper;

    public ErrorResponseConverter(@NotNull ObjectMapper mapper) {
        this.mapper = mapper;
    }

    @Nullable
    @Override
    public ApiError convert(@NotNull String value) {

        // Stays null when deserialize throws, and that null is what the caller receives.
        ApiError deserialized = null;
        try {
            deserialized = mapper.deserialize(value, ApiError.class);
        } catch (DeserializationMapperException e) {
            Log.e(ErrorResponseConverter.class.getSimpleName(), "Could not deserialize error response", e);
        }

        return deserialized;
    }
}
