/*
 * Supplies encryption and decryption keys for one key store alias, trying the key store first and
 * the fallback provider second. The encrypt path rebuilds a public key from the certificate
 * through the key factory. The decrypt path returns the stored key as is, and a null entry fails
 * through the !! check into the fallback. If both sources fail, a CryptoException is thrown
 * carrying the fallback's error.
 */
package com.tormebex.crypto.keystore

import arrow.core.Try
import arrow.core.handleErrorWith
import com.tormebex.crypto.CryptoException
import crypto.cipher.KeyProvider
import app.crypto.keystore.KeyStoreWrapper2
import app.crypto.keystore.PublicKeyGenerator
import java.security.Key
import java.security.PublicKey

class AndroidKeyStoreKeyProvider(
    private val alias: String,
    private val keyFactory: PublicKeyGenerator,
    private val keyStore: KeyStoreWrapper2,
    private val fallbackKeyProvider: KeyProvider
) : KeyProvider {
    /**
     * Rebuilds a key from its algorithm name and encoded bytes, and the fallback's encrypt key is
     * rebuilt this way too.
     */
    private fun Key.toPublicKey(): PublicKey {
        return keyFactory.generatePublic(
            this.algorithm,
            this.encoded
        )
    }

    /**
     * Removes only the key store entry and leaves the fallback provider's key alone.
     */
    override fun deleteKey() {
        keyStore.deleteEntry(alias)
    }

    // Falls back to the secondary key provider when the key store lookup fails
    override fun getKeyToEncrypt(): Key =
        when (val result = Try { keyStore.getCertificate(alias).publicKey.toPublicKey() }
            .handleErrorWith { Try { fallbackKeyProvider.keyToEncrypt.toPublicKey() } }) {
            is Try.Failure -> throw CryptoException("Could not get the key to encrypt", result.exception)
            is Try.Success -> result.value
        }

    // Falls back to the secondary key provider when the key store lookup fails
    override fun getKeyToDecrypt(): Key =
        when (val result = Try { keyStore.getKey(alias, null)!! }
            .handleErrorWith { Try { fallbackKeyProvider.keyToDecrypt } }) {
            is Try.Failure -> throw CryptoException("Could not get the key to decrypt", result.exception)
            is Try.Success -> result.value
        }
}
