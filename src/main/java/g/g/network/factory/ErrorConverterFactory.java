/*
 * Wraps a string converter in an error response converter. The type parameters are inferred at the
 * call site, and each call makes a new instance.
 */
package g.g.network.factory;

import g.g.network.convert.error.ErrorResponseConverter;

import retrofit2.Converter;

import org.jetbrains.annotations.NotNull;

public final class ErrorConverterFactory {
    @NotNull
    public static final <T, K> ErrorResponseConverter<T, K> errorResponseConverter(@NotNull Converter<String, K> stringConverter) {
        return new ErrorResponseConverter<>(stringConverter);
    }

}
