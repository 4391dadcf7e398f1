/*
 * Encrypts and decrypts strings, reporting failures as CryptoException.
 */
package crypto.cipher;

import com.tormebex.crypto.CryptoException;

import org.jetbrains.annotations.NotNull;

public interface Cryptographer {
    @NotNull
    String decrypt(@NotNull String cipherText) throws CryptoException;

    @NotNull
    String encrypt(@NotNull String plainText) throws CryptoException;
}
