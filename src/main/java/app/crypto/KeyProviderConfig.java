/*
 * Immutable pairing of a key provider with the security level to use it under; both references are
 * stored once in the constructor and read through public final fields or the matching getters.
 */
package app.crypto;

import crypto.cipher.KeyProvider;

import org.jetbrains.annotations.NotNull;

public final class KeyProviderConfig {
    @NotNull
    public final KeyProvider keyProvider;
    @NotNull
    public final SecurityLevel cipherMode;

    public KeyProviderConfig(@NotNull KeyProvider keyProvider, @NotNull SecurityLevel cipherMode) {
        this.keyProvider = keyProvider;
        this.cipherMode = cipherMode;
    }

    @NotNull
    public final SecurityLevel getCipherMode() {
        return this.cipherMode;
    }

    @NotNull
    public final KeyProvider getKeyProvider() {
        return this.keyProvider;
    }
}
