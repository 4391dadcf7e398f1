/*
 * Drives the PIN login screen. It pushes progress, success and failure states to the
 * PinStateTrigger and runs the login through LoginAction, passing itself as the LoginCallback. It
 * then sends navigation requests to the PinSetupNavigator. Each exit to credentials login, PIN
 * setup or account recovery first switches the stored login preference to PreferredLogin before
 * navigating.
 */
package account.pin.presenter

import account.login.PinStateTrigger
import account.model.ErrorInfo
import account.model.LoginStrategy
import account.model.SimpleLoginStrategy
import account.pinsetup.view.PinSetupNavigator
import app.account.tracking.PinLoginTracker
import app.intent.Factory
import app.login.LoginAction
import app.login.events.callbacks.LoginCallback
import app.login.preference.LoginPreferenceChanger
import app.pin.ui.state.PinUiModel
import com.tormebex.account.model.whapi.ErrorData
import com.tormebex.account.mvp.model.LoginCredentials
import com.tormebex.util.model.ActionType
import com.tormebex.util.model.ExposedAction
import navigation.target.NavigationTarget

class PinLoginPresenter(private val view: PinSetupNavigator, private val loginUseCase: LoginAction<SimpleLoginStrategy>, private val setupActionMapper: Factory<NavigationTarget, ExposedAction>, private val credentialsLoginAction: Factory<ExposedAction, ExposedAction>, private val pinSetupAction: Factory<ExposedAction, ExposedAction>, private val preferences: LoginPreferenceChanger, private val recoveryUrl: String, private val errorsByCode: Map<String, ErrorData>, private val pinStateHandler: PinStateTrigger, private val analytics: PinLoginTracker, private val successAction: ExposedAction? = null, private val usePredefinedAction: Boolean = false): LoginCallback {

    /**
     * The progress state is shown before the call, and the result comes back through onLoggedIn or
     * onFailureLoggingIn on this presenter.
     */
    fun startLogin() {
        pinStateHandler.triggerPinStateAction(PinUiModel.ProgressState)
        loginUseCase.login(SimpleLoginStrategy.DefaultSimpleLogin(), this)
    }

    fun startCredentialsLogin() {
        navigateAfterPreferenceChange(credentialsLoginAction)
    }

    /**
     * Builds a web-view navigation action aimed at recoveryUrl after resetting the preference;
     * unlike the other exits, it does not go through setupActionMapper.
     */
    fun startAccountRecovery() {
        preferences.changeLoginPreferenceTo(LoginStrategy.PreferredLogin())
        val action = ExposedAction.ExposedActionBuilder()
        action.type = ActionType.WEB_VIEW_NAVIGATION
        action.target = recoveryUrl
        view.navigate(ExposedAction(action))
    }

    /**
     * Returns the UI to PIN entry once the user has dismissed a failure message.
     */
    fun loginErrorDismissed() {
        pinStateHandler.triggerPinStateAction(PinUiModel.EnterState)
    }

    /**
     * Maps NoTarget through setupActionMapper to get a setup action, then lets the given factory
     * wrap it. startCredentialsLogin passes credentialsLoginAction, and the failure path for code
     * "20501" passes pinSetupAction.
     */
    fun navigateAfterPreferenceChange(actionFactory: Factory<ExposedAction, ExposedAction>) {
        preferences.changeLoginPreferenceTo(LoginStrategy.PreferredLogin())
        val setupAction = setupActionMapper.create(NavigationTarget.NoTarget)
        view.navigate(actionFactory.create(setupAction))
    }

    /**
     * Marks success and tracks it, then either lets the view use its predefined action or
     * navigates to successAction, which is null unless one was supplied.
     */
    override fun onLoggedIn(credentials: LoginCredentials) {
        pinStateHandler.triggerPinStateAction(PinUiModel.SuccessState)
        analytics.trackPinLoginSuccess()
        if (usePredefinedAction) {
            view.navigateUsingPredefinedAction()
        } else {
            view.navigate(successAction)
        }
    }

    /**
     * The failed state is set and the error tracked before any routing. Code "20501" leads to PIN
     * setup navigation, and a code found in errorsByCode shows its ErrorData. A code absent from
     * the map, or a null error or code, falls to showDefaultLoginErrorMessage.
     */
    override fun onFailureLoggingIn(error: ErrorInfo?) {
        pinStateHandler.triggerPinStateAction(PinUiModel.FailedState)
        val errorCode = error?.code
        analytics.trackPinLoginError(errorCode ?: "")
        if (errorCode != null) {
            when (errorCode) {
                "20501" -> navigateAfterPreferenceChange(pinSetupAction)
                else -> {
                    val errorData = errorsByCode[errorCode]
                    if (errorData != null) view.showWhapiLoginErrorMessage(errorData)
                    else view.showDefaultLoginErrorMessage()
                }
            }
        } else view.showDefaultLoginErrorMessage()
    }
}
