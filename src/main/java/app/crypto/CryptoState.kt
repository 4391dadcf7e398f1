/*
 * Represents either no cryptographer yet or a ready one holding it.
 */
package app.crypto

import crypto.cipher.Cryptographer

sealed class CryptoState {
    object Empty : CryptoState()
    class Ready(val cryptographer: Cryptographer) : CryptoState()
}
