package app.pin.storage

import app.prefs.PreferencesStore

/**
 * A repository for storing the number of unsuccessful attempts to authenticate by PIN.
 *
 * @param preferences a place where information is stored
 */
class PinAttemptsCounterStore(
    private val preferences: PreferencesStore
) : LoginAttemptsCounter {

    /**
     * Increase number of unsuccessful attempts to authenticate by PIN
     *
     * @return The number of unsuccessful attempts to authenticate by PIN
     */
    override fun increasePinLoginAttemptsCounter(): Int {
        // Read, add one, then write is not atomic, so two concurrent calls can both store the same
        // count. With no stored value, the first call returns 1.
        val attempts = pinLoginAttemptsCounter() + 1
        preferences.edit {
            it.putInt(keyPinAttempts, attempts)
        }
        return attempts
    }

    /**
     * Return unsuccessful attempts to authenticate by PIN
     *
     * @return The number of unsuccessful attempts to authenticate by PIN
     */
    override fun pinLoginAttemptsCounter() = preferences.getInt(keyPinAttempts, 0)

    /**
     * Reset unsuccessful attempts to authenticate by PIN
     */
    override fun resetPinLoginAttemptsCounter() {
        preferences.edit {
            // Removing the key rather than writing zero gives the same result, because reads
            // default to 0.
            it.remove(keyPinAttempts)
        }
    }

    private companion object {
        const val keyPinAttempts = "keyPinAttempts"
    }
}
