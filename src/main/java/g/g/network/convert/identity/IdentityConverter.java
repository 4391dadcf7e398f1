/*
 * Converter that returns its input unchanged, so a null input gives null.
 */
package g.g.network.convert.identity;

import retrofit2.Converter;

import org.jetbrains.annotations.Nullable;

public final class IdentityConverter<T> implements Converter<T, T> {
    @Override
    @Nullable
    public T convert(T response) {
        return response;
    }
}
