/*
 * Drives the login screen: doLogin validates both inputs, publishes each result to LiveData, and
 * only when both pass starts the login service with this model as callback. Results come back
 * through LoginCallback and LogoutListener, where a failure is held in pendingError and reported
 * only when onLoggedOut fires, while onLoggedIn reports success at once. setUp prefills the fields
 * from stored credentials according to the stored mode. One-shot outputs are wrapped in Event.
 */
package account.viewmodel

import com.tormebex.account.mvp.model.LoginCredentials
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.account.tracking.AccountTracker
import app.account.tracking.SubmitButtonScreen
import app.account.crypto.CryptographerChecker as AutoLoginChecker
import app.event.Event
import app.login.LoginAction
import app.login.events.callbacks.LoginCallback
import app.network.Validatable
import app.store.DefaultingStore
import app.validation.Validator
import account.logout.LogoutListener
import account.model.ErrorInfo
import account.model.LoginState
import account.model.RequestConfig
import account.model.Result2
import account.session.CredentialStore

class LoginViewModel(
    private val loginService: LoginAction<RequestConfig>,
    private val usernameValidator: Validator<String>,
    private val passwordValidator: Validator<String>,
    private val analytics: AccountTracker,
    private val credentialsRepository: CredentialStore,
    private val loginMode: DefaultingStore<Int>,
    private val autoLoginChecker: AutoLoginChecker,
    private val sessionValidator: Validatable
) : ViewModel(), LoginCallback, LogoutListener {
    /**
     * Error from the last failed attempt, kept until onLoggedOut reports it and cleared after
     * every reported outcome so it is not reused.
     */
    private var pendingError: ErrorInfo? = null
    val loginOperationState = MutableLiveData<LoginState>()
    val loginResultEvent = MutableLiveData<Event<Result2<LoginSuccess, ErrorInfo>>>()
    val usernameValid = MutableLiveData<Boolean>()
    val passwordValid = MutableLiveData<Boolean>()
    val autoLoginSupported = MutableLiveData<Boolean>()
    val populateUsername = MutableLiveData<Event<String>>()
    val populatePassword = MutableLiveData<Event<String>>()

    /**
     * Uses postValue so it can run from a callback thread; a null errorInfo is still reported as a
     * failure, with a null code tracked.
     */
    private fun emitLoginFailure(errorInfo: ErrorInfo?) {
        analytics.trackLoginError(errorInfo?.code)
        loginResultEvent.postValue(Event(Result2.Failure(errorInfo)))
        loginOperationState.postValue(LoginState.LoggedOut())
        pendingError = null
    }

    fun doLogin(config: RequestConfig) {
        analytics.trackLoginInteraction(SubmitButtonScreen())
        // Both validations run before the check, so both field LiveData values update even when
        // the username is invalid.
        val validUsername = validateUsername(config.sessionId)
        val validPassword = validatePassword(config.userId)

        if (validUsername && validPassword) {
            analytics.trackLoginSubmit(config.attempts == 0)
            // Set synchronously, so doLogin must run on the main thread; both callback paths later
            // post LoggedOut.
            loginOperationState.value = LoginState.LoggedIn()
            loginService.login(config, this)
        }
    }

    override fun onFailureLoggingIn(error: ErrorInfo?) {
        pendingError = error
    }

    override fun onLoggedIn(loginCredentials: LoginCredentials) {
        analytics.trackLoginSuccess()
        // The PIN setup flag is read from sessionValidator at the moment of success.
        loginResultEvent.postValue(Event(Result2.Success(LoginSuccess(loginCredentials, sessionValidator.isValid()))))
        loginOperationState.postValue(LoginState.LoggedOut())
        pendingError = null
    }

    override fun onLoggedOut() {
        emitLoginFailure(pendingError)
    }

    @JvmOverloads
    fun setUp(hasFailedLogin: Boolean = false) {
        analytics.trackLoginStart()
        val credentials = credentialsRepository.credentials
        val username = credentials.username
        // After a failed login, a failure is emitted and the stored password is dropped, so at
        // most the username can be prefilled.
        val password = if (hasFailedLogin) {
            emitLoginFailure(ErrorInfo("20501"))
            null
        } else {
            credentials.password
        }
        val showByDefaultCredentials = loginMode.retrieveOrDefault()

        // Mode 0 populates username and password, mode 1 only the username
        if (username?.isNotEmpty() == true && (showByDefaultCredentials == 1 || showByDefaultCredentials == 0)) {
            populateUsername.value = Event(username)
        }

        if (password?.isNotEmpty() == true && showByDefaultCredentials == 0) {
            populatePassword.value = Event(password)
        }

        autoLoginSupported.value = autoLoginChecker.isAvailable
    }

    fun validatePassword(password: String?): Boolean {
        // A null input counts as invalid without calling the validator.
        val isValid = password?.let { passwordValidator.validate(it) } ?: false
        passwordValid.value = isValid
        return isValid
    }

    fun validateUsername(username: String?): Boolean {
        val isValid = username?.let { usernameValidator.validate(it) } ?: false
        usernameValid.value = isValid
        return isValid
    }
}
