/*
 * Assembles the login command factories, WHAPI login actions and callback mappers from the stored
 * account configuration and the shared holders. Most of them read whapiConfiguration through
 * AccountConfigurator, so configureWith must have run first.
 * whapiCredentialsSuccessListenerFactory wraps the ticket-granting login action from
 * whapiCastTgtLoginStrategy in a LoginChainMapper together with the preference repository.
 * compositeLoginListenerFactory merges the three callbacks from LoginListeners into one. The
 * trackers passed in are handed down to the network callback factories, so each login step reports
 * to its own tracker.
 */
package account.provider

import android.webkit.CookieManager
import app.login.events.callbacks.LoginCallback
import app.login.events.failure.LoginFailureHandler
import app.account.factory.CompositeRequestMapper
import app.account.factory.LoginChainMapper
import app.account.factory.LoginCommandFactory
import app.account.factory.LoginSettings
import app.account.factory.ResultCallbackFactory
import app.account.factory.ServiceUrlBuilder
import app.account.factory.TicketLoginCommandFactory
import app.login.ApiLoginAction
import app.login.LoginAction
import app.intent.Factory
import g.g.network.core.Tracker
import g.g.network.adapter.RetrofitRequestPerformer
import g.g.network.cookie.CookieManagerHolder
import g.g.network.factory.RetrofitWebOperations.retrofitWebOperations
import com.tormebex.account.mvp.model.LoginCredentials
import retrofit2.Converter

/**
 * Wraps the platform's process-wide CookieManager, so login commands share cookies with web views.
 */
fun casUrlSuccessListenerFactory(): LoginCommandFactory =
        LoginCommandFactory(CookieManagerHolder(CookieManager.getInstance()))

/**
 * Service URLs come from casUrl and requests carry the configured WHAPI headers; the same tracker
 * is given both to the network callback factory and to the command factory.
 */
fun whapiTicketSuccessListenerFactory(analyticsTracker: Tracker): TicketLoginCommandFactory {
    val whapiConfiguration = AccountConfigurator.accountConfiguration().whapiConfiguration

    return TicketLoginCommandFactory(
            ServiceUrlBuilder(whapiConfiguration.casUrl),
            RetrofitRequestPerformer(whapiConfiguration.whapiNetworkConf.headers, retrofitWebOperations()),
            casUrlNetworkCallbackFactory(analyticsTracker),
            analyticsTracker
    )
}

/**
 * Targets authTargetUrl. The credentials tracker and the ticket-exchange tracker are kept apart so
 * the exchange step is reported on its own.
 */
internal fun whapiCastTgtLoginStrategy(
        credentialsLoginTracker: Tracker,
        exchangeTicketLoginTracker: Tracker): LoginAction<LoginCredentials> =
        ApiLoginAction(
                AccountServiceHolder.accountService,
                AccountConfigurator.accountConfiguration().whapiConfiguration.authTargetUrl,
                whapiExchangeTicketNetworkCallbackFactory(
                        tracker = credentialsLoginTracker,
                        exchangeTicketLoginTracker = exchangeTicketLoginTracker
                )
        )

/**
 * On failure the handler runs a WHAPI logout tagged with the source "login failure", and it turns
 * results into strings with the given converter.
 */
fun <T> whapiLoginFailureListenerFactory(resultConverter: Converter<T, String>):
        Factory<LoginCallback, LoginFailureHandler<T>> =
        ResultCallbackFactory(
                whapiLogoutStrategy("login failure"),
                resultConverter
        )

fun whapiCredentialsSuccessListenerFactory(
        credentialsLoginTracker: Tracker,
        exchangeTicketLoginTracker: Tracker): LoginChainMapper =
        LoginChainMapper(
                whapiCastTgtLoginStrategy(credentialsLoginTracker, exchangeTicketLoginTracker),
                credentialsLoginTracker,
                LoginSettings.loginPreferenceRepository()
        )

/**
 * The three listeners are passed in this order: save credentials, publish login status, track the
 * end of the login.
 */
internal fun compositeLoginListenerFactory(analyticsTracker: Tracker):
        Factory<LoginCallback, LoginCallback> =
        CompositeRequestMapper(
                credentialsLoginListener(),
                observableUpdaterLoginListener(),
                trackEndLoginListener(analyticsTracker)
        )
