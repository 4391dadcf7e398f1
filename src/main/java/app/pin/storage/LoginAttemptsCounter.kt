package app.pin.storage

/**
 * Counts the unsuccessful attempts to authenticate by PIN.
 */
interface LoginAttemptsCounter {
    fun increasePinLoginAttemptsCounter(): Int

    /**
     * PinAttempts compares this count with the configured maximum.
     */
    fun pinLoginAttemptsCounter(): Int

    fun resetPinLoginAttemptsCounter()
}
