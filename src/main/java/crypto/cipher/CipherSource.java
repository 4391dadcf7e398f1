/*
 * Supplies a Cipher that is ready to use, or throws CryptoException.
 */
package crypto.cipher;

import com.tormebex.crypto.CryptoException;

import javax.crypto.Cipher;

import org.jetbrains.annotations.NotNull;

public interface CipherSource {
    @NotNull
    Cipher initCipher() throws CryptoException;
}
