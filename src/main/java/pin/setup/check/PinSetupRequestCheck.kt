package pin.setup.check

import app.account.crypto.factory.CryptographerCheckerFactory
import app.network.Validatable
import app.pin.config.PinConfigurationHolder
import app.pin.di.PinSetupRequestFactory

object PinSetupRequestCheck {

    /**
     * Valid when PIN login is enabled, the keystore is available and the user has not declined
     * PIN setup; read on every call.
     */
    @JvmStatic
    fun isPinSetupRequestPossibleCheck(): Validatable = Validatable {
        // The && chain stops at the first false, so later holders are not read once PIN login is
        // off.
        PinConfigurationHolder.pinConfiguration.pinLoginEnabled &&
            CryptographerCheckerFactory.cryptographerChecker().isAvailable &&
            PinSetupRequestFactory.pinSetupRequestRepository().shouldRequestPinSetup()
    }
}
