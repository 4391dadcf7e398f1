/*
 * Wraps a CasLoginStrategy so each failed CAS network result is handed to its onResponseFailed
 * handler.
 */
package com.tormebex.account.strategies.cas

import app.login.response.CasError
import app.login.cas.CasLoginStrategy
import g.g.network.request.NetworkResult

class SetupCallbacks2FailedResponse(
    private val receiver: CasLoginStrategy
) : Function1<NetworkResult<CasError>, Unit> {
    override fun invoke(result: NetworkResult<CasError>) = receiver.onResponseFailed(result)
}
