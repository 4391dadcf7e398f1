/*
 * Turns a key provider configuration into a cipher source by building a cipher factory for a fixed
 * transformation string and passing both to a KeyStoreCipherInitializer. Algorithm and padding
 * lookup failures are reported as CryptoException.
 */
package app.crypto.factory;

import com.tormebex.crypto.CryptoException;

import app.crypto.KeyProviderConfig;

import crypto.cipher.CipherFactory;
import crypto.cipher.CipherSource;
import crypto.cipher.KeyStoreCipherInitializer;

import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

import org.jetbrains.annotations.NotNull;

public final class CipherSourceFactory implements Creator<KeyProviderConfig, CipherSource> {
    public final Creator<String, CipherFactory> cipherFactory;
    public final String transformation;

    /**
     * Fetches the key provider and cipher mode from the config and asks the stored creator for a
     * cipher factory built from the transformation. NoSuchAlgorithmException and
     * NoSuchPaddingException are wrapped in a CryptoException. Any other exception is rethrown
     * unchanged.
     */
    @Override
    @NotNull
    public CipherSource create(@NotNull KeyProviderConfig from) throws CryptoException, KeyStoreException, NoSuchAlgorithmException, NoSuchPaddingException {
        try {
            return new KeyStoreCipherInitializer(from.getKeyProvider(), this.cipherFactory.create(this.transformation), from.getCipherMode());
        } catch (Exception ex) {
            if ((ex instanceof NoSuchAlgorithmException) || (ex instanceof NoSuchPaddingException)) {
                throw new CryptoException("Failure initializing the Cipher", ex);
            }
            throw ex;
        }
    }

    public CipherSourceFactory(@NotNull Creator<? super String, ? extends CipherFactory> cipherFactory, @NotNull String transformation) {
        // The cast only narrows the wildcard generics. The field is still called with a String and
        // its result is read as a CipherFactory, and the wildcard bounds accept both.
        this.cipherFactory = (Creator<String, CipherFactory>) cipherFactory;
        this.transformation = transformation;
    }
}
