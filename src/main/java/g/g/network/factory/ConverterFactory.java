/*
 * Factory for a converter that passes values through unchanged; each call makes a new instance.
 */
package g.g.network.factory;

import g.g.network.convert.identity.IdentityConverter;

import org.jetbrains.annotations.NotNull;

public final class ConverterFactory {
    @NotNull
    public static final <T> IdentityConverter<T> identityConverter() {
        return new IdentityConverter<>();
    }
}
