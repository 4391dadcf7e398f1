package app.core.pin.di.modules

import app.pin.config.PinConfigurationHolder
import app.validation.Validator

object PinValidators {

    /**
     * Accepts a PIN of exactly the configured length made of digits only.
     */
    @JvmStatic
    fun configuredPinValueValidator(): Validator<String> {
        // Read once, so a configuration changed later does not reach a validator already built.
        val length = PinConfigurationHolder.pinConfiguration.requiredPinLength
        // Only ASCII digits, so a length of 4 accepts "0427" but refuses "04a7" and "042".
        return Validator { value -> value.length == length && value.all { it in '0'..'9' } }
    }
}
