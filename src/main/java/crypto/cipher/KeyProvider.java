/*
 * Supplies keys from a key store: one key for encrypting, one for decrypting, plus removal of the
 * stored key.
 */
package crypto.cipher;

import com.tormebex.crypto.CryptoException;

import java.security.Key;
import java.security.KeyStoreException;

import org.jetbrains.annotations.NotNull;

public interface KeyProvider {
    void deleteKey() throws KeyStoreException;

    @NotNull
    Key getKeyToDecrypt() throws CryptoException;

    @NotNull
    Key getKeyToEncrypt() throws CryptoException;
}
