package account.provider

import account.model.AccountConfiguration
import account.login.impl.CompositePasswordStorage
import app.pin.config.PinConfigurationHolder
import account.provider.LoginPasswordStorageKt.preferenceBasedLoginPasswordStorageVerifier
import account.provider.LoginPasswordStorageKt.withLoginPasswordStorageVerifier
import pin.setup.check.PinSetupRequestCheck

object AccountConfigurator {

    private lateinit var accountConfiguration: AccountConfiguration

    @JvmStatic
    fun configureWith(configuration: AccountConfiguration) {
        this.accountConfiguration = configuration

        // With PIN login enabled, password storage is verified by both the preference check and
        // the PIN setup check.
        if (PinConfigurationHolder.pinConfiguration.pinLoginEnabled) {
            withLoginPasswordStorageVerifier(
                    CompositePasswordStorage(preferenceBasedLoginPasswordStorageVerifier(),
                            PinSetupRequestCheck.isPinSetupRequestPossibleCheck())
            )
        }
    }

    @JvmStatic
    fun accountConfiguration() = accountConfiguration
}
