package g.g.network.factory;

import g.g.network.convert.error.ErrorResponseConverter;

import k.h_2;

import org.jetbrains.annotations.NotNull;

public final class ErrorConverterFactory {
    @NotNull
    public static final <T, K> ErrorResponseConverter<T, K> errorResponseConverter(@NotNull h_2<String, K> stringConverter) {
        return new ErrorResponseConverter<>(stringConverter);
    }

}
