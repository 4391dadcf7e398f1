/*
 * Wraps a CasLoginStrategy so its onResponseFailed can serve as a NetworkResult<CasError> failure
 * callback.
 */
package com.tormebex.account.strategies.cas

import app.login.response.CasError
import app.login.cas.CasLoginStrategy
import g.g.network.request.NetworkResult

class SetupCallbacks1FailedResponse(
    private val receiver: CasLoginStrategy
) : Function1<NetworkResult<CasError>, Unit> {
    override fun invoke(result: NetworkResult<CasError>) = receiver.onResponseFailed(result)
}
