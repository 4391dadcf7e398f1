package com.tormebex.account.strategies.cas

import app.login.response.CasError
import com.tormebex.networking.model.ErrorResponse

/**
 * Routes failed CAS responses from the first callback setup to the strategy's shared failure
 * handler.
 */
class SetupCallbacks1FailedResponse(
    private val receiver: CasLoginStrategy
) : Function1<ErrorResponse<CasError>, Unit> {
    override fun invoke(result: ErrorResponse<CasError>) = receiver.onResponseFailed(result)
}
