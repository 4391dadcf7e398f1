/*
 * Asynchronously produces a KeyProvider. The result is delivered through the coroutine
 * continuation, and creation failures raise CryptoException.
 */
package app.crypto.factory;

import com.tormebex.crypto.CryptoException;

import crypto.cipher.KeyProvider;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface KeyProviderCreator {
    @Nullable
    Object create(@NotNull Continuation<? super KeyProvider> continuation) throws CryptoException;
}
