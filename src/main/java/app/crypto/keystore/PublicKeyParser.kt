/*
 * Rebuilds a public key from X.509-encoded bytes with a KeyFactory for the named algorithm;
 * unknown algorithms or malformed bytes throw.
 */
package app.crypto.keystore

import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec

class PublicKeyParser : PublicKeyGenerator {
    override fun generatePublic(algorithm: String, encoded: ByteArray): PublicKey {
        val keyFactory = KeyFactory.getInstance(algorithm)
        return keyFactory.generatePublic(X509EncodedKeySpec(encoded))
    }
}
