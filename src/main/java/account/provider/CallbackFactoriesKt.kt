package account.provider

import account.api.model.ApiError
import account.api.model.PreferenceResponse
import account.model.LoginStrategyData
import app.account.error.TrimmedErrorCauseConverter
import app.account.factory.LoginErrorCodeChainFactory
import app.account.factory.LoginErrorCodeRequestFactory
import app.account.factory.LoginErrorRequestFactory
import app.account.factory.LogoutCommandFactory
import app.intent.Factory
import g.g.network.core.ResponseCallback
import g.g.network.core.Tracker
import g.g.network.core.TrackingCallback
import retrofit2.Converter

/**
 * Builds the login-request callbacks. Error causes are passed through TrimmedErrorCauseConverter,
 * while the credentials and ticket factories hand on the first error's code, which keys the login
 * errors map (their tracking reads its description).
 */
fun casUrlNetworkCallbackFactory(tracker: Tracker) = LoginErrorRequestFactory(
        responseMapper = casUrlSuccessListenerFactory(),
        credentialsMapper = whapiLoginFailureListenerFactory(TrimmedErrorCauseConverter()),
        errorHandler = tracker
)

private val firstErrorCode = Converter<ApiError, String> { it.errors.getOrNull(0)?.code }

/**
 * The success listener gets the exchange-ticket and CAS URL login trackers. The result is
 * typed as a Factory from LoginStrategyData to a PreferenceResponse/ApiError callback.
 */
fun whapiCredentialsNetworkCallbackFactory(
        tracker: Tracker,
        exchangeTicketLoginTracker: Tracker,
        casUrlLoginTracker: Tracker
): Factory<LoginStrategyData, ResponseCallback<PreferenceResponse, ApiError>> = LoginErrorCodeRequestFactory(
        responseMapper = whapiCredentialsSuccessListenerFactory(exchangeTicketLoginTracker, casUrlLoginTracker),
        credentialsMapper = whapiLoginFailureListenerFactory(firstErrorCode),
        errorHandler = tracker
)

/**
 * Only exchangeTicketLoginTracker reaches the success side. Failures are converted the same way
 * as for the credentials flow.
 */
fun whapiExchangeTicketNetworkCallbackFactory(
        tracker: Tracker,
        exchangeTicketLoginTracker: Tracker
) = LoginErrorCodeChainFactory(
        responseMapper = whapiTicketSuccessListenerFactory(exchangeTicketLoginTracker),
        credentialsMapper = whapiLoginFailureListenerFactory(firstErrorCode),
        errorHandler = tracker
)

/**
 * Logout has no success or login-failure listeners. Tracking and failure conversion go through a
 * single TrackingCallback.
 */
fun whapiLogoutNetworkCallbackFactory(tracker: Tracker) =
        LogoutCommandFactory(TrackingCallback(
                tracker,
                TrimmedErrorCauseConverter()))
