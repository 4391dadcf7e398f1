/*
 * Forwards each call to the wrapped KeyStore, which must be loaded before the other calls.
 */
package app.crypto.keystore

import java.security.Key
import java.security.KeyStore
import java.security.cert.Certificate

class KeyStoreWrapper(private val keyStore: KeyStore) : KeyStoreWrapper2 {
    override fun deleteEntry(alias: String) {
        keyStore.deleteEntry(alias)
    }

    /**
     * An alias without a certificate makes KeyStore return null, which the non-null return type
     * rejects with an exception.
     */
    override fun getCertificate(alias: String): Certificate = keyStore.getCertificate(alias)

    override fun getKey(alias: String, password: CharArray?): Key? = keyStore.getKey(alias, password)

    override fun load(parameter: KeyStore.LoadStoreParameter?) {
        keyStore.load(parameter)
    }
}
