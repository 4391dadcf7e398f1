package pin.setup.check

import app.network.Validatable
import app.pin.config.PinConfigurationHolder
import app.pin.di.PinSetupRequestFactory

object PinSetupRequestCheck {

    /**
     * Valid while PIN login is enabled and the user has not turned down the PIN setup request;
     * both are read at each check.
     */
    @JvmStatic
    fun isPinSetupRequestPossibleCheck(): Validatable {
        val pinPreferences = PinSetupRequestFactory.pinSetupRequestRepository()
        return Validatable {
            PinConfigurationHolder.pinConfiguration.pinLoginEnabled && pinPreferences.shouldRequestPinSetup()
        }
    }
}
