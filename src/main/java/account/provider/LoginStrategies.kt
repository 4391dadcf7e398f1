package account.provider

import app.login.CredentialLoginStrategy
import app.login.FormLoginAction
import app.login.LoginAction
import app.login.cas.CasLoginStrategy
import app.core.account.login.messagebus.AccountMessageBus
import app.core.account.model.AutoLoginRequest
import account.model.RequestConfig
import app.convert.NoOpProxies
import com.tormebex.account.strategies.cas.injector.CasNetworkClientInjector
import com.tormebex.account.strategies.messagebus.injectors.MessageBusMapperInjector
import com.tormebex.account.strategies.messagebus.login.MessageBusLoginStrategy

// Picks the flow by the position of the configured authentication type: 0 and 2 have their own flows.
fun loginStrategy(source: String): LoginAction<RequestConfig> =
    when (AccountConfigurator.accountConfiguration().authenticationType.ordinal) {
        // Reordering the authentication type enum changes which flow is picked here and in
        // logoutStrategy.
        0 -> whapiCredentialsLoginStrategy(source)
        2 -> casLoginStrategy(source)
        else -> messageBusLoginStrategy(source)
    }

fun casLoginStrategy(source: String): LoginAction<RequestConfig> {
    val credentialsLoginTracker = credentialsLoginAnalytics(source)

    // A failed or aborted CAS login logs out under the same analytics source.
    return CasLoginStrategy(
            casClientProvider = CasNetworkClientInjector.casClient(),
            loginStatusProvider = loginStatusObservable(),
            accountInfoRepository = accountInfoRepository(),
            loginListenerFactory = compositeLoginListenerFactory(
                    analyticsTracker = credentialsLoginTracker),
            analyticsTracker = credentialsLoginTracker,
            loginPasswordStorageCheck = loginPasswordStorageVerifier(),
            loginPreferenceStorer = afterLoginPreferenceStorer(),
            logoutAction = whapiLogoutStrategy(source)
    )
}

/**
 * Reads stored credentials and replays them through whichever login flow the configuration
 * selects.
 */
fun autoLoginStrategy(source: String): LoginAction<AutoLoginRequest> =
        CredentialLoginStrategy(
                loginAction = loginStrategy(source),
                credentialsReadRepository = loginCredentialsRepository()
        )

fun messageBusLoginStrategy(source: String): LoginAction<RequestConfig> {
    val credentialsLoginTracker = credentialsLoginAnalytics(source)

    // With no message bus configured, a no-op bus is used, so the login never reaches a bus.
    return MessageBusLoginStrategy(
        messageBus = AccountConfigurator.accountConfiguration().messageBusConfiguration.accountMessageBus.get()
            ?: NoOpProxies.noOpOf(AccountMessageBus::class.java),
        messageBusJsonMapper = MessageBusMapperInjector.messageBusJsonMapper,
        loginStatus = loginStatusObservable(),
        listenerFactory = compositeLoginListenerFactory(analyticsTracker = credentialsLoginTracker),
        analyticsTracker = credentialsLoginTracker,
        loginCredentialsBuilder = afterLoginCredentialsBuilder(),
        loginPreferenceStorer = afterLoginPreferenceStorer(),
    )
}

/**
 * Three trackers share one source but separate the credentials, ticket exchange and CAS URL steps.
 */
fun whapiCredentialsLoginStrategy(source: String): LoginAction<RequestConfig> {
    val credentialsLoginTracker = credentialsLoginAnalytics(source)
    val exchangeTicketLoginTracker = exchangeTgtTicketLoginAnalytics(source)
    val casUrlLoginTracker = casUrlLoginAnalytics(source)

    return FormLoginAction(
            whapiService = whapiService(),
            loginStatus = loginStatusObservable(),
            listenerFactory = compositeLoginListenerFactory(
                    analyticsTracker = credentialsLoginTracker),
            accountInfoRepository = accountInfoRepository(),
            onLoginSuccess = whapiCredentialsNetworkCallbackFactory(
                    credentialsLoginTracker = credentialsLoginTracker,
                    exchangeTicketLoginTracker = exchangeTicketLoginTracker,
                    casUrlLoginTracker = casUrlLoginTracker),
            analyticsTracker = credentialsLoginTracker,
            loginPasswordStorageCheck = loginPasswordStorageVerifier()
    )
}
