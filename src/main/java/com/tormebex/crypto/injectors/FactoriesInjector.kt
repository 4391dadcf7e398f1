/*
 * Builds the crypto object graph through top-level factory functions, which Java code reaches
 * under the class name set by JvmName. One lazily created state store is shared by all callers.
 * Each factory function returns new objects on every call.
 */
@file:JvmName("FactoriesInjector")

package com.tormebex.crypto.injectors

import android.content.Context
import crypto.cipher.CipherFactory as CipherWrapper
import crypto.cipher.Cryptographer
import crypto.cipher.CryptographerStateHolder
import crypto.cipher.CryptographerStateStore
import crypto.cipher.KeyProvider
import com.tormebex.crypto.factories.AndroidKeyProviderFactory
import app.crypto.factory.CipherFactory
import app.crypto.factory.CipherSourceFactory
import app.crypto.factory.Creator
import app.crypto.factory.CryptographerFactory
import app.crypto.factory.KeyProviderCreator
import app.crypto.factory.KeyStoreFactory
import app.crypto.injection.KeyPairGenerators
import app.crypto.keystore.PublicKeyParser

/**
 * The lazy delegate builds the store on first read and returns that same instance after that.
 */
val CRYPTOGRAPHER_STATE_REPOSITORY: CryptographerStateHolder by lazy { CryptographerStateStore() }

fun cipherWrapperFactory(): Creator<String, CipherWrapper> = CipherFactory()
/**
 * Each call builds a new chain: a cipher wrapper factory feeds a cipher source using the RSA
 * transformation string, which feeds the cryptographer factory.
 */
fun cryptographerFactory(): Creator<KeyProvider, Cryptographer> =
    CryptographerFactory(CipherSourceFactory(cipherWrapperFactory(), "RSA/NONE/PKCS1Padding"))

fun keyProviderFactory(context: Context): KeyProviderCreator {
    return AndroidKeyProviderFactory(
        KeyStoreFactory(),
        KeyPairGenerators.keyPairGeneratorWrapper(context),
        PublicKeyParser(),
        60000L
    )
}
