/*
 * Builds the LoginAction for a login, choosing among WHAPI form login, CAS and message-bus flows.
 * Each flow gets analytics trackers labelled with the caller's source string. Every call creates
 * new strategies and trackers. State shared between calls comes from LoginStatusHolder,
 * AnalyticsHolder and AccountServiceHolder. autoLoginStrategy wraps whatever loginStrategy picks
 * so that stored credentials drive the login. All of these read AccountConfigurator, which must be
 * configured first.
 */
package account.provider

import app.login.CredentialLoginStrategy
import app.login.FormLoginAction
import app.login.LoginAction
import app.login.cas.CasLoginStrategy
import account.events.EventBus
import account.model.SimpleLoginStrategy
import account.provider.AfterLoginCredentialsKt.afterLoginCredentialsBuilder
import account.provider.LoginAnalyticsKt.casUrlLoginAnalytics
import account.provider.LoginAnalyticsKt.credentialsLoginAnalytics
import account.provider.LoginAnalyticsKt.exchangeTgtTicketLoginAnalytics
import account.provider.LoginCredentialsKt.loginCredentialsRepository
import account.provider.LoginPasswordStorageKt.loginPasswordStorageVerifier
import account.model.RequestConfig
import app.convert.NoOpProxies
import com.tormebex.account.strategies.cas.injector.CasNetworkClientInjector
import com.tormebex.account.strategies.messagebus.injectors.MessageBusMapperInjector
import com.tormebex.account.strategies.messagebus.login.MessageBusLoginStrategy

// Picks the flow by the position of the configured authentication type: 0 and 2 have their own flows.
fun loginStrategy(source: String): LoginAction<RequestConfig> =
    when (AccountConfigurator.accountConfiguration().authenticationType.ordinal) {
        0 -> whapiCredentialsLoginStrategy(source)
        2 -> casLoginStrategy(source)
        else -> messageBusLoginStrategy(source)
    }

/**
 * For CAS, a WHAPI logout tagged with the same source is the session cleaner. The same credentials
 * tracker is used for the composite listener and for login tracking.
 */
fun casLoginStrategy(source: String): LoginAction<RequestConfig> {
    val credentialsLoginTracker = credentialsLoginAnalytics(source)

    return CasLoginStrategy(
            casApi = CasNetworkClientInjector.casClient(),
            loginStatusPublisher = LoginStatusHolder.loginStatus,
            sessionPreparer = AnalyticsHolder.analytics,
            listenerFactory = compositeLoginListenerFactory(
                    analyticsTracker = credentialsLoginTracker),
            loginTracker = credentialsLoginTracker,
            passwordStorePolicy = loginPasswordStorageVerifier(),
            preferenceStorer = afterLoginPreferenceStorer(),
            sessionCleaner = whapiLogoutStrategy(source)
    )
}

/**
 * The delegate is chosen when this is called, so it follows the authentication type configured at
 * that moment.
 */
fun autoLoginStrategy(source: String): LoginAction<SimpleLoginStrategy> =
        CredentialLoginStrategy(
                loginDelegate = loginStrategy(source),
                credentialsRepository = loginCredentialsRepository()
        )

/**
 * If accountMessageBus.get() returns null, a no-op EventBus proxy stands in. The strategy is still
 * built, but whatever it sends on the bus has no effect.
 */
fun messageBusLoginStrategy(source: String): LoginAction<RequestConfig> {
    val credentialsLoginTracker = credentialsLoginAnalytics(source)

    return MessageBusLoginStrategy(
        messageBus = AccountConfigurator.accountConfiguration().messageBusConfiguration.accountMessageBus.get()
            ?: NoOpProxies.noOpOf(EventBus::class.java),
        mapper = MessageBusMapperInjector.messageBusJsonMapper,
        loginStatusObservable = LoginStatusHolder.loginStatus,
        loginListenerFactory = compositeLoginListenerFactory(analyticsTracker = credentialsLoginTracker),
        loginAnalytics = credentialsLoginTracker,
        afterLoginCredentialsBuilder = afterLoginCredentialsBuilder(),
        afterLoginPreferenceStorer = afterLoginPreferenceStorer(),
    )
}

/**
 * Three trackers from one source: the credentials tracker follows the form login, and the
 * ticket-exchange and CAS URL trackers go to the network callback factory for the steps that
 * follow.
 */
fun whapiCredentialsLoginStrategy(source: String): LoginAction<RequestConfig> {
    val credentialsLoginTracker = credentialsLoginAnalytics(source)
    val exchangeTicketLoginTracker = exchangeTgtTicketLoginAnalytics(source)
    val casUrlLoginTracker = casUrlLoginAnalytics(source)

    return FormLoginAction(
            AccountServiceHolder.accountService,
            LoginStatusHolder.loginStatus,
            compositeLoginListenerFactory(
                    analyticsTracker = credentialsLoginTracker),
            AnalyticsHolder.analytics,
            whapiCredentialsNetworkCallbackFactory(
                    tracker = credentialsLoginTracker,
                    exchangeTicketLoginTracker = exchangeTicketLoginTracker,
                    casUrlLoginTracker = casUrlLoginTracker),
            credentialsLoginTracker,
            loginPasswordStorageVerifier()
    )
}
