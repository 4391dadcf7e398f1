/*
 * Immutable pairing of a cryptographic key with a security level, both set once in the constructor
 * and readable as public final fields or through getters.
 */
package app.crypto;

import java.security.Key;

import org.jetbrains.annotations.NotNull;

public final class CipherKey {
    @NotNull
    public final SecurityLevel mode;
    @NotNull
    public final Key key;

    public CipherKey(@NotNull SecurityLevel mode, @NotNull Key key) {
        this.mode = mode;
        this.key = key;
    }

    @NotNull
    public final Key getKey() {
        return this.key;
    }

    @NotNull
    public final SecurityLevel getMode() {
        return this.mode;
    }
}
