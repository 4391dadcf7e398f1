package app.core.pin.security.injection

import app.pin.hash.PinHasher
import app.pin.hash.Sha256Hasher

/**
 * Provides the hasher the PIN is stored and compared with.
 */
object HasherInjector {

    /**
     * A new hasher on every call. A different algorithm here would stop PINs hashed before from
     * matching.
     */
    @JvmStatic
    fun hasher(): PinHasher = Sha256Hasher()
}
