/*
 * Generic one-step factory that builds a T from an F and may throw the crypto and keystore
 * exceptions.
 */
package app.crypto.factory;

import com.tormebex.crypto.CryptoException;

import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public interface Creator<F, T> {
    T create(F f) throws CryptoException, KeyStoreException, NoSuchAlgorithmException, NoSuchPaddingException;
}
