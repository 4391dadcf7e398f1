/*
 * Runs a login over an event bus. login records the config and the wrapped listener, marks the
 * status LOGGING_IN, subscribes to the response topic, publishes the serialized request and tracks
 * the start. The observer deserializes each response: an error in it, or a parse failure, leads to
 * onFailure, and anything else leads to onSuccess. Both paths unsubscribe the observer. A response
 * must come after a login call, because the lateinit fields are set only there.
 */
package com.tormebex.account.strategies.messagebus.login

import account.events.ErrorCodeMapper
import account.events.EventBus
import account.model.ErrorInfo
import account.model.RequestConfig
import app.convert.NoOpProxies
import app.intent.Factory
import app.login.LoginAction
import app.login.events.callbacks.LoginCallback
import app.mapping.ObjectMapper
import g.g.network.core.Tracker
import app.observable.ObservableValue
import com.tormebex.account.LoginStatus
import com.tormebex.account.strategies.messagebus.login.model.Error
import com.tormebex.account.strategies.messagebus.login.model.LoginPayload
import com.tormebex.account.strategies.messagebus.login.model.LoginResponse
import com.tormebex.mapper.exceptions.DeserializationMapperException

class MessageBusLoginStrategy(
    private val messageBus: EventBus,
    private val mapper: ObjectMapper,
    private val loginStatusObservable: ObservableValue<LoginStatus>,
    private val loginListenerFactory: Factory<in LoginCallback, out LoginCallback>,
    private val loginAnalytics: Tracker,
    private val afterLoginCredentialsBuilder: AfterLoginCredentialsBuilder,
    private val afterLoginPreferenceStorer: AfterLoginPreferenceStorer
) : LoginAction<RequestConfig> {

    private lateinit var credentials: RequestConfig
    private lateinit var loginListener: LoginCallback

    /**
     * Kept as one lambda instance so that removeObserver receives the same reference that
     * subscribe registered; payloads on other topics are ignored.
     */
    private val observer: (String, String) -> Unit = { topic: String, payload: String ->
        when (topic) {
            LOGIN_RESPONSE_TOPIC -> handleLoginResponse(payload)
        }
    }

    override fun login(credentials: RequestConfig, listener: LoginCallback?) {
        this.credentials = credentials
        // A null listener becomes a no-op proxy, so the factory and later callbacks always get a
        // non-null LoginCallback.
        this.loginListener = loginListenerFactory.create(listener ?: NoOpProxies.noOpOf(LoginCallback::class.java))
        loginStatusObservable.setValue(LoginStatus.LOGGING_IN)
        // Subscribing before publishing means the observer is already registered when the request
        // goes out.
        messageBus.subscribe(LOGIN_RESPONSE_TOPIC, observer)
        messageBus.publish(LOGIN_REQUEST_TOPIC, mapper.serialize(toPayload(credentials)))
        loginAnalytics.trackStart()
    }

    private fun handleLoginResponse(payload: String) {
        try {
            val loginResponse: LoginResponse = mapper.deserialize(payload, LoginResponse::class.java)

            // onFailure returns Unit, which is non-null, so the elvis branch runs only when error
            // is null; the response state is not checked.
            loginResponse.error?.let { error ->
                onFailure(toLoginError(error))
            } ?: onSuccess()
        } catch (ex: DeserializationMapperException) {
            // A payload that fails to parse is reported as a failure carrying only the exception
            // message as its cause.
            return onFailure(toLoginError(ex))
        }
    }

    private fun onFailure(error: ErrorInfo) {
        messageBus.removeObserver(observer)
        loginListener.onFailureLoggingIn(error)
        loginStatusObservable.setValue(LoginStatus.LOGGED_OUT)
    }

    private fun onSuccess() {
        messageBus.removeObserver(observer)
        afterLoginPreferenceStorer.store(credentials.attempts)
        loginListener.onLoggedIn(afterLoginCredentialsBuilder.build(credentials))
    }

    private companion object {

        const val LOGIN_REQUEST_TOPIC = "wh.common.command.session.logIn"
        const val LOGIN_RESPONSE_TOPIC = "wh.common.event.session.logIn"
    }
}

private fun MessageBusLoginStrategy.toPayload(config: RequestConfig) =
    LoginPayload(
        username = config.sessionId,
        password = config.userId
    )

/**
 * Maps the wire error code through ErrorCodeMapper and passes the error data through unchanged.
 */
private fun MessageBusLoginStrategy.toLoginError(e: Error) =
    ErrorInfo(
        code = ErrorCodeMapper.instance.map(e.code),
        data = e.data
    )

private fun MessageBusLoginStrategy.toLoginError(e: DeserializationMapperException) =
    ErrorInfo(cause = e.localizedMessage)
