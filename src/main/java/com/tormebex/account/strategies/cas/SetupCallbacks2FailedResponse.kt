package com.tormebex.account.strategies.cas

import app.login.response.CasError
import com.tormebex.networking.model.ErrorResponse

/**
 * Routes failed CAS responses from the second callback setup to the same failure handler.
 */
class SetupCallbacks2FailedResponse(
    private val receiver: CasLoginStrategy
) : Function1<ErrorResponse<CasError>, Unit> {
    override fun invoke(result: ErrorResponse<CasError>) = receiver.onResponseFailed(result)
}
