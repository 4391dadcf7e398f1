/*
 * Builds the view-model factory for a login screen. It uses the login strategy for the given
 * analytics source and regex validators for username and password from the WHAPI configuration. It
 * also gets account analytics, the credential and preference repositories, a cryptographer
 * checker, and a check of whether PIN setup can be requested under the current preferences.
 */
package account.provider

import app.account.crypto.factory.CryptographerCheckerFactory
import app.account.factory.LoginSettings
import account.pin.factory.PinLoginFactory
import account.viewmodel.AccountViewModelFactory
import app.validation.RegexValidator
import account.provider.AccountAnalyticsKt.accountAnalytics
import account.provider.LoginCredentialsKt.loginCredentialsRepository

fun loginViewModelFactory(analyticsSource: String): AccountViewModelFactory =
        AccountViewModelFactory(
                loginStrategy(analyticsSource),
                RegexValidator(AccountConfigurator.accountConfiguration().whapiConfiguration.usernameRegex),
                RegexValidator(AccountConfigurator.accountConfiguration().whapiConfiguration.passwordRegex),
                accountAnalytics(),
                loginCredentialsRepository(),
                LoginSettings.loginPreferenceRepository(),
                CryptographerCheckerFactory.cryptographerChecker(),
                PinLoginFactory.canRequestPinSetupWithCurrentPreferencesCheck(),
        )
