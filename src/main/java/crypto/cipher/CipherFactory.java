/*
 * Produces a Cipher initialized with the key and mode carried by a CipherKey.
 */
package crypto.cipher;

import com.tormebex.crypto.CryptoException;

import app.crypto.CipherKey;

import java.security.InvalidKeyException;

import javax.crypto.Cipher;

import org.jetbrains.annotations.NotNull;

public interface CipherFactory {
    @NotNull
    Cipher init(@NotNull CipherKey cipherKey) throws CryptoException, InvalidKeyException;
}
