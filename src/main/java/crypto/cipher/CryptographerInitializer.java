/*
 * Asynchronously sets up cryptography and yields the resulting CryptoState through the coroutine
 * continuation.
 */
package crypto.cipher;

import com.tormebex.crypto.CryptoException;

import app.crypto.CryptoState;

import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface CryptographerInitializer {
    Object initialize(@NotNull Continuation<? super CryptoState> continuation) throws CryptoException, KeyStoreException, NoSuchAlgorithmException, NoSuchPaddingException;
}
