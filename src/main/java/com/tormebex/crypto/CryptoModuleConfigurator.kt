/*
 * Runs the supplied cryptographer initializer on the Default dispatcher and stores the result in
 * the shared state repository. The caller suspends until initialization completes.
 */
package com.tormebex.crypto

import com.tormebex.crypto.injectors.CRYPTOGRAPHER_STATE_REPOSITORY
import crypto.cipher.CryptographerInitializer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

object CryptoModuleConfigurator {
    @JvmStatic
    suspend fun init(cryptographerInitializer: CryptographerInitializer)  {
        coroutineScope {
            val cryptographerStateHolder = CRYPTOGRAPHER_STATE_REPOSITORY
            // The state is assigned only after initialize returns. If initialize throws, the
            // repository's previous state is left as it was.
            cryptographerStateHolder.cryptographerState = withContext(Dispatchers.Default) { cryptographerInitializer.initialize() }
        }
    }
}
