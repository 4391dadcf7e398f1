/*
 * Declares the four key store operations the crypto code calls, so callers depend on these
 * signatures rather than on java.security.KeyStore itself. Each method keeps the checked
 * exceptions of the matching KeyStore call, so callers handle the same failures whichever
 * implementation sits behind the interface.
 */
package app.crypto.keystore;

import java.io.IOException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Thin layer over a key store, letting the key store be replaced in tests.
 */
public interface KeyStoreWrapper2 {
    void deleteEntry(@NotNull String alias) throws KeyStoreException;

    /**
     * Declared non-null, unlike getKey, so callers do not null-check the returned certificate.
     */
    @NotNull
    Certificate getCertificate(@NotNull String alias) throws KeyStoreException;

    /**
     * Returns null when no key exists under the alias.
     */
    @Nullable
    Key getKey(@NotNull String alias, @Nullable char[] password) throws KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException;

    /**
     * The key store must be loaded before entries are read or deleted.
     */
    void load(@Nullable KeyStore.LoadStoreParameter loadStoreParameter) throws IllegalArgumentException, IOException, NoSuchAlgorithmException, CertificateException;
}
