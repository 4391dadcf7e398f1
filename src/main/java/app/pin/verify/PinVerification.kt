package app.pin.verify

import app.pin.verify.result.PinVerificationResult

/**
 * Checks a PIN entered by the user.
 */
interface PinVerification {
    /**
     * PinServices.pinVerifier supplies the implementation the app uses.
     */
    fun attemptPinVerification(input: String): PinVerificationResult
}
