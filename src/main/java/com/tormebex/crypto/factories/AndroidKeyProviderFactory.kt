/*
 * Builds a key provider backed by the Android key store under a fixed alias. A key pair is
 * generated, within a time limit, only when that alias is missing. Any exception, including a
 * timeout, is logged and rethrown as a CryptoException.
 */
package com.tormebex.crypto.factories

import android.util.Log
import app.crypto.factory.Creator
import app.crypto.factory.KeyProviderCreator
import app.crypto.keystore.KeyPairHolderImpl
import app.crypto.keystore.KeyPairKeys
import app.crypto.keystore.KeyPairSource
import app.crypto.keystore.KeyStoreWrapper2
import app.crypto.keystore.PublicKeyGenerator
import com.tormebex.crypto.CryptoException
import com.tormebex.crypto.keystore.AndroidKeyStoreKeyProvider
import crypto.cipher.KeyProvider
import java.security.KeyPair
import kotlinx.coroutines.withTimeout

class AndroidKeyProviderFactory(
    private val keyStoreFactory : Creator<String, KeyStoreWrapper2>,
    private val keyGenerator : KeyPairSource,
    private val config : PublicKeyGenerator,
    private val timeoutMillis: Long
) : KeyProviderCreator {

    override suspend fun create() : KeyProvider {
        try {
            val keyStore = keyStoreFactory.create("AndroidKeyStore")
            // The Android key store must be loaded with null parameters before entries can be
            // queried.
            keyStore.load(null)
            val keyId = "whAlias"
            var keyPair : KeyPair? = null
            // A new key pair is generated only when the alias is not in the key store yet
            if (keyStore.getKey(keyId, null) == null) {
                Log.v(TAG, "No aliases found, generating key")
                // If generation takes longer than timeoutMillis, withTimeout throws, and the catch
                // below wraps that exception.
                keyPair =  withTimeout(timeoutMillis) { keyGenerator.generate()}
                Log.i(TAG, "done generating key")
            }

            // If the alias already existed, keyPair stays null, so KeyPairKeys receives null
            // instead of a holder.
            return AndroidKeyStoreKeyProvider(
                keyId,
                config,
                keyStore,
                KeyPairKeys(keyPair?.let { kp ->
                    KeyPairHolderImpl(kp)
                })
            )
        } catch (e: Exception) {
            Log.v(TAG, "Failed to create key store provider")
            throw CryptoException("Failed to create key store provider", e)
        }
    }

    companion object {
        val TAG: String = AndroidKeyProviderFactory::class.java.simpleName
    }
}
