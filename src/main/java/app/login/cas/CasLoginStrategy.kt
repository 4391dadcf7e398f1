/*
 * Runs a login in several network steps. login saves the request and the wrapped listener, fetches
 * the login form and marks the status as LOGGING_IN. When the form arrives, its defaults are
 * filled with the credentials and posted. A successful login builds the saved credentials and
 * shares the session, with this object as the callback. Any failed step goes through
 * onResponseFailed, which tracks the failure, logs out and notifies the listener.
 */
package app.login.cas

import account.model.ErrorInfo
import account.model.RequestConfig
import account.session.SessionManager
import account.session.SessionHolder
import app.account.state.PasswordStoragePolicy
import app.intent.Factory
import app.login.LoginAction
import app.login.LogoutAction
import app.login.events.callbacks.LoginCallback
import app.login.remote.api.LoginApi
import app.login.response.CasError
import app.login.response.LoginFormResponse
import app.login.response.LoginResponse2
import app.observable.ObservableValue
import com.tormebex.account.LoginStatus
import com.tormebex.account.mvp.model.LoginCredentials
import com.tormebex.account.strategies.cas.network.listeners.CasNetworkCallback
import com.tormebex.account.strategies.messagebus.login.AfterLoginPreferenceStorer
import g.g.network.core.ResponseCallback
import g.g.network.core.Tracker
import g.g.network.request.NetworkResult
import okhttp3.ResponseBody

class CasLoginStrategy(
    private val casApi: LoginApi,
    private val loginStatusPublisher: ObservableValue<LoginStatus>,
    private val sessionPreparer: SessionHolder,
    private val listenerFactory: Factory<LoginCallback, LoginCallback>,
    private val loginTracker: Tracker,
    private val passwordStorePolicy: PasswordStoragePolicy,
    private val preferenceStorer: AfterLoginPreferenceStorer,
    private val sessionCleaner: LogoutAction,
    private val loginCallback: CasNetworkCallback<LoginResponse2> = CasNetworkCallback(),
    private val formCallback: CasNetworkCallback<LoginFormResponse> = CasNetworkCallback()
) : LoginAction<RequestConfig>, ResponseCallback<ResponseBody, CasError> {

    /**
     * credentials and loginListener are set only by login, so every callback here depends on login
     * having run first.
     */
    private lateinit var credentials: RequestConfig
    private lateinit var loginListener: LoginCallback
    /**
     * Starts empty and is replaced in onLoginSuccess before shareSession, so onSuccess reports the
     * credentials from the current attempt.
     */
    private var savedLoginCredentials : LoginCredentials = LoginCredentials.newBuilder().build()

    override fun onSuccess(responseObject: ResponseBody?) {
        preferenceStorer.store(credentials.attempts)
        loginListener.onLoggedIn(savedLoginCredentials)
    }

    override fun onResponseFailed(networkResult: NetworkResult<CasError>) {
        // An HttpError whose cause is not a CasError yields a null ErrorInfo, so the tracker and
        // the listener both receive null.
        val network = when (networkResult) {
            is NetworkResult.HttpError -> (networkResult.cause as? CasError)?.let {
                ErrorInfo(code = it.failureCode)
            }
            is NetworkResult.ThrowableError -> ErrorInfo(cause = networkResult.throwable.localizedMessage)
        }

        // Prefers the error code and falls back to the message; for example ErrorInfo(code = 401)
        // is tracked as 401.
        loginTracker.trackFailure(network?.code ?: network?.cause)
        // Logging out before the listener is told means a half-built session does not remain after
        // a failure.
        sessionCleaner.logout()
        loginListener.onFailureLoggingIn(network)
    }

    override fun login(request: RequestConfig, listener: LoginCallback) {
        credentials = request
        // All later success and failure notifications go to this wrapped listener, not to the one
        // passed in.
        loginListener = listenerFactory.create(listener)

        formCallback.apply {
            onFailureAction = { this@CasLoginStrategy.onResponseFailed(it) }
            onSuccessAction = { onGetLoginFormSuccess(it) }
        }

        loginCallback.apply {
            onFailureAction = { this@CasLoginStrategy.onResponseFailed(it) }
            onSuccessAction = { onLoginSuccess(it) }
        }

        (sessionPreparer as SessionManager).clear()
        casApi.getLoginForm(formCallback)
        loginStatusPublisher.setValue(LoginStatus.LOGGING_IN)
        loginTracker.trackStart()
    }

    fun onGetLoginFormSuccess(response: LoginFormResponse) {
        // Missing form defaults or credentials are reported as a failed response
        try {
            val formDefaults = requireNotNull(response.formDefaults)
            val identifier = requireNotNull(credentials.sessionId)
            val password = requireNotNull(credentials.userId)
            // Only the username and password are replaced; the other form defaults are posted
            // unchanged.
            casApi.login(formDefaults.copy(username = identifier, password = password), loginCallback)
        } catch (e: IllegalArgumentException) {
            // The exception's localized message becomes the ErrorInfo cause, so missing data is
            // reported like a network error.
            onResponseFailed(NetworkResult.ThrowableError(e))
        } catch (e: IllegalStateException) {
            onResponseFailed(NetworkResult.ThrowableError(e))
        }
    }

    fun onLoginSuccess(response: LoginResponse2) {
        val loginCredentialsBuilder = LoginCredentials.newBuilder()
        loginCredentialsBuilder.username = credentials.sessionId
        loginCredentialsBuilder.ticket = response.tgt
        // The password is kept only if the policy allows it for the saved preference; otherwise
        // the credentials hold only the username and ticket.
        if (passwordStorePolicy.shouldPasswordBeStoredFor(credentials.attempts)) {
            loginCredentialsBuilder.password = credentials.userId
        }
        savedLoginCredentials = loginCredentialsBuilder.build()
        casApi.shareSession(response.next, this)
    }
}
