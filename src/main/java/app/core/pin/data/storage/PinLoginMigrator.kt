package app.core.pin.data.storage

import app.pin.storage.PinRepository
import arrow.core.Either

/**
 * Moves a PIN kept in an old store into the current one.
 *
 * @param fromStore the store the PIN may still be kept in.
 * @param toStore the store the PIN is kept in from now on.
 */
class PinLoginMigrator(
    private val fromStore: PinRepository,
    private val toStore: PinRepository
) {

    /**
     * A PIN read from the old store is written to the new one and then cleared from the old one;
     * with no PIN there, or when it cannot be read or written, nothing changes.
     */
    fun performMigration() {
        // A failed read is a Left, so nothing is written or cleared.
        val pin = fromStore.getPin()
        // An empty PIN counts as none and stays in the old store.
        if (pin is Either.Right && pin.b.isNotEmpty()) {
            if (toStore.storePin(pin.b) is Either.Right) {
                // Cleared only after the write succeeded, so a failed write never loses the PIN.
                fromStore.clearPin()
            }
        }
    }
}
