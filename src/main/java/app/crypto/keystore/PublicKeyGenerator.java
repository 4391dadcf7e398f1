/*
 * Rebuilds a PublicKey from an algorithm name and its encoded bytes. It throws on an unknown
 * algorithm or malformed bytes.
 */
package app.crypto.keystore;

import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;

import org.jetbrains.annotations.NotNull;

public interface PublicKeyGenerator {
    @NotNull
    PublicKey generatePublic(@NotNull String algorithm, @NotNull byte[] encoded) throws NoSuchAlgorithmException, InvalidKeySpecException;
}
