package app.pin.verify

import arrow.core.Either
import app.network.Validatable
import app.pin.hash.PinHasher
import app.pin.storage.LoginAttemptsCounter
import app.pin.storage.PinRepository
import app.pin.verify.result.PinVerificationResult

/**
 * A PIN verifier implementation for user's PIN validation.
 *
 * @param pinRepository The PIN repository.
 * @param attemptCounter The ability to increase and reset PIN login attempts
 * @param loginValidity The PIN/Username & Password maximum attempts checker.
 */
class PinVerifier(
    private val pinRepository: PinRepository,
    private val attemptCounter: LoginAttemptsCounter,
    private val loginValidity: Validatable,
    private val hasher: PinHasher
) : PinVerification {

    /**
     * Verify a PIN against a saved one into the repository.
     *
     * @param input The PIN provided by the user.
     */
    override fun attemptPinVerification(input: String): PinVerificationResult {
        // This check runs before the stored PIN is read, so a locked state returns early without
        // changing the counter.
        if (loginValidity.isValid()) {
            return PinVerificationResult.Locked
        }

        // A failed read gives Unavailable and leaves the attempt counter untouched.
        return when (val pin = pinRepository.getPin()) {
            is Either.Left -> PinVerificationResult.Unavailable
            is Either.Right ->
                try {
                    // The stored value must have the same form the hasher returns; for
                    // Sha256Hasher that is 64 lowercase hex characters.
                    if (pin.b == hasher.hash(input)) {
                        attemptCounter.resetPinLoginAttemptsCounter()
                        PinVerificationResult.Success
                    } else {
                        // The counter is raised before the check, so the attempt that reaches the
                        // limit already returns Locked.
                        attemptCounter.increasePinLoginAttemptsCounter()
                        if (loginValidity.isValid()) {
                            PinVerificationResult.Locked
                        } else {
                            PinVerificationResult.Incorrect
                        }
                    }
                } catch (exception: Exception) {
                    // An exception thrown anywhere in the try block counts as a failed attempt,
                    // just like a wrong PIN.
                    attemptCounter.increasePinLoginAttemptsCounter()
                    if (loginValidity.isValid()) {
                        PinVerificationResult.Locked
                    } else {
                        PinVerificationResult.Incorrect
                    }
                }
        }
    }
}
