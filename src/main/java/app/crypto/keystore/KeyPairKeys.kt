/*
 * Supplies keys from an optional asymmetric pair, using the public key to encrypt and the private
 * key to decrypt.
 */
package app.crypto.keystore

import crypto.cipher.KeyProvider
import com.tormebex.crypto.CryptoException
import java.security.Key

class KeyPairKeys(
    private val keyPairHolder: AsymmetricKeyPair?
) : KeyProvider {
    /**
     * A null holder or a null key throws CryptoException instead of returning null.
     */
    override fun getKeyToEncrypt(): Key =
        keyPairHolder?.getPublic() ?: throw CryptoException("Key pair not available")
    override fun getKeyToDecrypt(): Key =
        keyPairHolder?.getPrivate() ?: throw CryptoException("Key pair not available")

    override fun deleteKey() {
        // DO nothing
    }

    internal companion object
}
