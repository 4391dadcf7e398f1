package app.pin.verify.result

/**
 * A PIN verification result.
 */
sealed class PinVerificationResult {
    /**
     * Success.
     * i.e. PIN is correct and login attempts have not been exceeded.
     */
    object Success : PinVerificationResult()

    /**
     * Locked.
     * i.e. login attempts have been exceeded.
     */
    object Locked : PinVerificationResult()

    /**
     * Incorrect.
     * i.e. the PIN is incorrect.
     */
    object Incorrect : PinVerificationResult()

    /**
     * Unavailable.
     * i.e. The PIN is not available.
     */
    object Unavailable : PinVerificationResult()
}
