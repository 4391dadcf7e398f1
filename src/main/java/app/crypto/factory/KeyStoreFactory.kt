/*
 * Turns a keystore type name into a wrapper around a KeyStore instance, which is returned
 * unloaded.
 */
package app.crypto.factory

import app.crypto.keystore.KeyStoreWrapper
import app.crypto.keystore.KeyStoreWrapper2
import java.security.KeyStore

class KeyStoreFactory : Creator<String, KeyStoreWrapper2> {
    override fun create(type: String): KeyStoreWrapper2 {
        val keyStore = KeyStore.getInstance(type)
        return KeyStoreWrapper(keyStore)
    }
}
