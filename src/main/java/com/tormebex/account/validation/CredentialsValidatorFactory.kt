package com.tormebex.account.validation

import com.tormebex.account.model.AuthenticationType
import account.validation.CallbackValidator
import account.validation.CredentialsValidator
import account.validation.Validator
import account.viewmodel.LoginViewModel

import account.provider.AccountConfigurator
import account.provider.AfterLoginCredentialsKt.afterLoginCredentialsBuilder

/**
 * Given taht we have different credentials validator depending of our configuration
 * this is the factory of the validator that we should use
 *
 * @property loginViewModel ViewModel related to our current view
 */
internal class CredentialsValidatorFactory(private val loginViewModel: LoginViewModel) {

    /**
     * WHAPI authentication hands the credentials straight to doLogin; every other type validates
     * username and password locally and posts the result to loginResultEvent.
     */
    fun getCredentialsValidator(): Validator =
        if (AccountConfigurator.accountConfiguration().authenticationType == AuthenticationType.WHAPI) {
            CallbackValidator(loginViewModel::doLogin)
        } else {
            CredentialsValidator(
                loginViewModel::validateUsername,
                loginViewModel::validatePassword,
                loginViewModel.loginResultEvent::postValue,
                afterLoginCredentialsBuilder()
            )
        }
}
