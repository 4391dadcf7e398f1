package app.core.pin.di.modules

import app.core.pin.security.injection.HasherInjector
import app.pin.di.PinAttemptsCounterFactory
import app.pin.verify.PinVerification
import app.pin.verify.PinVerifier
import com.tormebex.pin.data.injectors.PinLoginRepositoryInjector

/**
 * Each pinVerifier() call builds a new PinVerifier. Its counter and its max-attempts check each
 * come from PinAttemptsCounterFactory.pinAttemptsCounterRepository().
 */
object PinServices {

    /**
     * Checks entered PINs against the stored hash, counting failures up to the attempts limit.
     */
    @JvmStatic
    fun pinVerifier(): PinVerification = PinVerifier(
        PinLoginRepositoryInjector.pinLoginRepository(),
        PinAttemptsCounterFactory.pinAttemptsCounterRepository(),
        PinAttempts.maxPinLoginAttemptsCheck(),
        HasherInjector.hasher()
    )
}
