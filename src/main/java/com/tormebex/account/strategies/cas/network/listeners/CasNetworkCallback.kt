/*
 * Adapts ResponseCallback to two reassignable lambdas, both no-ops by default, so handlers can be
 * set after construction.
 */
package com.tormebex.account.strategies.cas.network.listeners

import app.login.response.CasError
import g.g.network.core.ResponseCallback
import g.g.network.request.NetworkResult

class CasNetworkCallback<R>(
    var onSuccessAction: (R) -> Unit = {},
    var onFailureAction: (NetworkResult<CasError>) -> Unit = {}
) : ResponseCallback<R, CasError> {

    override fun onResponseFailed(result: NetworkResult<CasError>) = onFailureAction(result)

    // A null payload becomes HttpError 418 with CasError.emptyResponseError(), sent to the failure
    // handler.
    override fun onSuccess(data: R?) =
        data?.let { onSuccessAction(it) } ?: onResponseFailed(
            NetworkResult.HttpError(418, CasError.emptyResponseError())
        )
}
