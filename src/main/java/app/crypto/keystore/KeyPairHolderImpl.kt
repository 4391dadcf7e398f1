/*
 * Adapts a java.security.KeyPair to AsymmetricKeyPair by forwarding private and public key lookups
 * to it.
 */
package app.crypto.keystore

import java.security.KeyPair
import java.security.PrivateKey
import java.security.PublicKey

class KeyPairHolderImpl(
    private val keyPair: KeyPair
) : AsymmetricKeyPair {
    override fun getPrivate(): PrivateKey = keyPair.private
    override fun getPublic(): PublicKey = keyPair.public
}
