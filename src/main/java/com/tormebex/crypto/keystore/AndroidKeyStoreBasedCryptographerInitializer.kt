/*
 * Turns key setup into a CryptoState: initialize creates a key provider, hands it to the
 * cryptographer factory and wraps the result as Ready.
 */
package com.tormebex.crypto.keystore

import android.util.Log
import com.tormebex.crypto.CryptoException
import crypto.cipher.Cryptographer
import crypto.cipher.CryptographerInitializer
import crypto.cipher.KeyProvider
import app.crypto.factory.Creator
import app.crypto.factory.KeyProviderCreator
import app.crypto.CryptoState

class AndroidKeyStoreBasedCryptographerInitializer(
    private val keyProviderFactory: KeyProviderCreator,
    private val cryptographerFactory: Creator<KeyProvider, Cryptographer>
) : CryptographerInitializer {
    override suspend fun initialize(): CryptoState {
        return try {
            CryptoState.Ready(cryptographerFactory.create(keyProviderFactory.create()))
        } catch (e: Exception) {
            Log.w(
                AndroidKeyStoreBasedCryptographerInitializer::class.java.simpleName,
                "Failed to initialize cryptographer", e
            )
            // Every exception is logged, but only CryptoException and IllegalStateException become
            // Empty. Any other exception is rethrown after logging, so callers must handle it
            // themselves.
            when (e) {
                is CryptoException, is IllegalStateException -> CryptoState.Empty
                else -> throw e
            }
        }
    }
}
