/*
 * Implements CipherFactory over one Cipher supplied at construction. Each init call reinitializes
 * that same instance and returns it, so every caller shares it.
 */
package crypto.cipher;

import app.crypto.CipherKey;

import java.security.InvalidKeyException;

import javax.crypto.Cipher;

import org.jetbrains.annotations.NotNull;

public final class CipherModeInitializer implements CipherFactory {
    public final Cipher cipher;

    @Override
    @NotNull
    public Cipher init(@NotNull CipherKey cipherKey) throws InvalidKeyException {
        // Cipher.init resets any earlier operation. The mode's int value is passed as the opmode.
        this.cipher.init(cipherKey.getMode().getValue(), cipherKey.getKey());
        return this.cipher;
    }

    public CipherModeInitializer(@NotNull Cipher cipher) {
        this.cipher = cipher;
    }
}
