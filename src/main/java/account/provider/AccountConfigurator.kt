package account.provider

import account.model.AccountConfiguration
import account.login.impl.CompositePasswordStorage
import app.pin.config.PinConfigurationHolder
import app.core.pin.setup.check.PinRequirementHolder

object AccountConfigurator {

    private lateinit var accountConfiguration: AccountConfiguration

    @JvmStatic
    fun configureWith(configuration: AccountConfiguration) {
        this.accountConfiguration = configuration

        // With PIN login enabled, password storage is verified by both the preference check and
        // the PIN setup check.
        if (PinConfigurationHolder.getPinConfiguration().pinLoginEnabled) {
            withLoginPasswordStorageVerifier(
                    CompositePasswordStorage(preferenceBasedLoginPasswordStorageVerifier(),
                            PinRequirementHolder.isPinSetupRequestPossibleCheck())
            )
        }
    }

    @JvmStatic
    fun accountConfiguration() = accountConfiguration
}
