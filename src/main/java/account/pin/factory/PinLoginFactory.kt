/*
 * Builds the Validatable checks used by PIN login. One check combines the current login status,
 * stored credentials and login preference into a LoginState for PinRequiredCheck, along with the
 * PIN-login-enabled flag. The other wraps the PIN-setup-request check together with the preference
 * and credentials.
 */
package account.pin.factory

import account.login.impl.PinLoginValidator
import account.login.impl.PinRequiredCheck
import account.provider.LoginStatusHolder
import account.provider.LoginCredentialsKt.loginCredentialsRepository
import app.account.factory.LoginSettings
import app.account.state.LoginState
import app.network.Validatable
import app.pin.config.PinConfigurationHolder
import pin.setup.check.PinSetupRequestCheck

object PinLoginFactory {

    @JvmStatic
    fun loginWithPinCheck(): Validatable {
        val loginStatus = LoginStatusHolder.loginStatus
        val credentials = loginCredentialsRepository()
        // The holders are read on every call, so each check reflects the state at the moment it is
        // built.
        val loginState = LoginState(loginStatus, LoginSettings.loginPreference, credentials)
        return PinRequiredCheck(LoginSettings.loginPreference, loginState, PinConfigurationHolder.pinConfiguration.pinLoginEnabled)
    }

    internal fun canRequestPinSetupWithCurrentPreferencesCheck(): Validatable {
        val canRequestPinSetupCheck = PinSetupRequestCheck.isPinSetupRequestPossibleCheck()

        return PinLoginValidator(canRequestPinSetupCheck, LoginSettings.loginPreference, loginCredentialsRepository())
    }
}
