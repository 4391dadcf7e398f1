/*
 * Asynchronously generates a KeyPair, delivering it through the coroutine continuation. It may
 * fail with provider, algorithm or parameter exceptions.
 */
package app.crypto.keystore;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPair;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface KeyPairSource {
    @Nullable
    Object generate(@NotNull Continuation<? super KeyPair> continuation) throws NoSuchProviderException, NoSuchAlgorithmException, InvalidAlgorithmParameterException;
}
