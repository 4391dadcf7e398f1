/*
 * Exposes the private and public halves of an asymmetric key pair.
 */
package app.crypto.keystore;

import java.security.PrivateKey;
import java.security.PublicKey;

import org.jetbrains.annotations.NotNull;

public interface AsymmetricKeyPair {
    @NotNull
    PrivateKey getPrivate();

    @NotNull
    PublicKey getPublic();
}
