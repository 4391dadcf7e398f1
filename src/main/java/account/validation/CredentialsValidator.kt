/*
 * Checks the two fields of a RequestConfig with injected predicate functions and reports the
 * outcome through the callback as an Event wrapping a Result2, building credentials only when both
 * checks pass.
 */
package account.validation

import app.event.Event
import account.model.ErrorInfo
import account.model.RequestConfig
import account.model.Result2
import account.viewmodel.LoginSuccess
import com.tormebex.account.strategies.messagebus.login.AfterLoginCredentialsBuilder

class CredentialsValidator(
    private val usernameValidator: (String) -> Boolean,
    private val passwordValidator: (String) -> Boolean,
    private val onResult: (Event<Result2<LoginSuccess, ErrorInfo>>) -> Unit,
    private val credentialsBuilder: AfterLoginCredentialsBuilder
): Validator {

    override fun validate(config: RequestConfig) {
        // Both predicates run before the branch, so each is called once even when the first one
        // fails.
        val usernameIsValid = usernameValidator(config.sessionId)
        val passwordIsValid = passwordValidator(config.userId)

        if (usernameIsValid && passwordIsValid) {
            onResult(Event(Result2.Success(LoginSuccess(credentialsBuilder.build(config), false))))
        } else {
            onResult(Event(Result2.Failure(ErrorInfo("20501"))))
        }
    }

    companion object
}
