/*
 * Builds the string codec used as the app's Cryptographer. From one key provider it creates two
 * cipher sources, one at the Basic security level and one at the Advanced level, through a shared
 * creator. It initializes both before returning, so cipher setup failures surface here and not on
 * the first encrypt or decrypt.
 */
package app.crypto.factory;

import com.tormebex.crypto.CryptoException;

import app.crypto.KeyProviderConfig;
import app.crypto.SecurityLevel;

import crypto.cipher.CipherSource;
import crypto.cipher.Cryptographer;
import crypto.cipher.KeyProvider;

import app.crypto.keystore.CipherStringCodec;

import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

import org.jetbrains.annotations.NotNull;

public final class CryptographerFactory implements Creator<KeyProvider, Cryptographer> {
    public final Creator<KeyProviderConfig, CipherSource> cipherSourceFactory;

    @Override
    @NotNull
    public Cryptographer create(@NotNull KeyProvider keyProvider) throws CryptoException, KeyStoreException, NoSuchAlgorithmException, NoSuchPaddingException {
        try {
            // Both sources are created before either is initialized. If initializing the basic
            // cipher fails, the advanced one is never initialized.
            CipherSource basicSource = this.cipherSourceFactory.create(new KeyProviderConfig(keyProvider, SecurityLevel.Basic.INSTANCE));
            CipherSource advancedSource = this.cipherSourceFactory.create(new KeyProviderConfig(keyProvider, SecurityLevel.Advanced.INSTANCE));
            basicSource.initCipher();
            advancedSource.initCipher();
            return new CipherStringCodec(basicSource, advancedSource);
        } catch (Exception ex) {
            if (ex instanceof CryptoException) {
                throw new IllegalStateException("Failure initializing the keystore", ex);
            }
            throw ex;
        }
    }

    public CryptographerFactory(@NotNull Creator<? super KeyProviderConfig, ? extends CipherSource> cipherSourceFactory) {
        this.cipherSourceFactory = (Creator<KeyProviderConfig, CipherSource>) cipherSourceFactory;
    }
}
