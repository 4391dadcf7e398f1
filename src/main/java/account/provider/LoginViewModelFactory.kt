package account.provider

import app.account.crypto.factory.CryptographerCheckerFactory
import app.account.factory.LoginSettings
import account.pin.factory.PinLoginFactory
import account.viewmodel.AccountViewModelFactory
import app.validation.RegexValidator

/**
 * Username and password are checked against configured regexes before any login request.
 */
fun loginViewModelFactory(analyticsSource: String): AccountViewModelFactory =
        AccountViewModelFactory(
                loginAction = loginStrategy(analyticsSource),
                loginValidator = RegexValidator(AccountConfigurator.accountConfiguration().whapiConfiguration.usernameRegex),
                passwordValidator = RegexValidator(AccountConfigurator.accountConfiguration().whapiConfiguration.passwordRegex),
                accountAnalytics = accountAnalytics(),
                loginCredentialsRepository = loginCredentialsRepository(),
                preferenceProvider = LoginSettings.loginPreferenceRepository(),
                cryptographerChecker = CryptographerCheckerFactory.cryptographerChecker(),
                canRequestPinSetup = PinLoginFactory.canRequestPinSetupWithCurrentPreferencesCheck(),
        )
