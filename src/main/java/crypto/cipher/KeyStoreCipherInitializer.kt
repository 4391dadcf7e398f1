/*
 * Picks a key according to the security level (the encrypt key for Basic, the decrypt key for
 * Advanced), pairs it with that level and hands it to the cipher factory. Every failure leaves as
 * a CryptoException with one shared message.
 */
package crypto.cipher

import app.crypto.CipherKey
import app.crypto.SecurityLevel
import com.tormebex.crypto.CryptoException
import java.security.InvalidKeyException
import java.security.KeyStoreException
import javax.crypto.Cipher

internal class KeyStoreCipherInitializer(
    private val keyManager: KeyProvider,
    private val cipherFactory: CipherFactory,
    private val keyMode: SecurityLevel
) : CipherSource {

    companion object {
        private const val ENCRYPTION_FAILED_MESSAGE = "Could not initialize cipher"
    }

    override fun initCipher(): Cipher {
        try {
            val key = when (keyMode) {
                is SecurityLevel.Basic -> keyManager.getKeyToEncrypt()
                is SecurityLevel.Advanced -> keyManager.getKeyToDecrypt()
            }
            return cipherFactory.init(CipherKey(keyMode, key))
        } catch (e: Exception) {
            // Only these two exception types delete the stored key. If deleting throws
            // KeyStoreException, that error becomes the cause instead of the original one.
            if (e is CryptoException || e is InvalidKeyException) {
                try {
                    keyManager.deleteKey()
                } catch (e: KeyStoreException) {
                    throw CryptoException(ENCRYPTION_FAILED_MESSAGE, e)
                }
            }
            throw CryptoException(ENCRYPTION_FAILED_MESSAGE, e)
        }
    }
}
