package app.core.pin.di.modules

import app.network.Validatable
import app.pin.config.PinConfigurationHolder
import app.pin.di.PinAttemptsCounterFactory

object PinAttempts {

    /**
     * Valid once the unsuccessful PIN attempts reach the configured maximum; both are read at
     * each check.
     */
    @JvmStatic
    fun maxPinLoginAttemptsCheck(): Validatable {
        // The counter repository is taken once, when the check is built.
        val counter = PinAttemptsCounterFactory.pinAttemptsCounterRepository()
        return Validatable {
            // Uses >=, so with a maximum of 3 the check holds from the third failure on.
            counter.pinLoginAttemptsCounter() >= PinConfigurationHolder.pinConfiguration.maxPinLoginAttempts
        }
    }
}
