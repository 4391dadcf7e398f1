/*
 * Picks how login preferences are written. When PIN login is enabled, the plain
 * LoginPreferenceWriter is wrapped in a PinSetupLoginPreferenceWriter that also gets the PIN
 * login, preference, PIN setup request and PIN attempts counter repositories. Otherwise the plain
 * writer is returned. The flag is read on every call, so the choice follows the current PIN
 * configuration.
 */
package account.provider

import account.provider.LoginCredentialsKt.loginCredentialsRepository
import app.account.factory.LoginSettings
import account.provider.LoginCredentialsKt.loginCredentialsRepository
import app.login.preference.LoginPreferenceChanger
import app.login.preference.LoginPreferenceWriter
import app.login.preference.PinSetupLoginPreferenceWriter
import app.pin.config.PinConfigurationHolder
import app.pin.di.PinAttemptsCounterFactory
import app.pin.di.PinSetupRequestFactory
import com.tormebex.pin.data.injectors.PinLoginRepositoryInjector

fun loginPreferenceSwitcher(): LoginPreferenceChanger =
    when {
        // Both branches build the same inner writer; the PIN branch only adds the wrapper around
        // it.
        PinConfigurationHolder.pinConfiguration.pinLoginEnabled ->
            PinSetupLoginPreferenceWriter(
                LoginPreferenceWriter(
                    LoginSettings.loginPreferenceRepository(),
                    loginCredentialsRepository(),
                ),
                PinLoginRepositoryInjector.pinLoginRepository(),
                LoginSettings.loginPreferenceRepository(),
                PinSetupRequestFactory.pinSetupRequestRepository(),
                PinAttemptsCounterFactory.pinAttemptsCounterRepository(),
            )
        else -> LoginPreferenceWriter(
            LoginSettings.loginPreferenceRepository(),
            loginCredentialsRepository(),
        )
    }
