/*
 * Wraps a CasLoginStrategy so its onGetLoginFormSuccess can serve as a callback taking a
 * LoginFormResponse.
 */
package com.tormebex.account.strategies.cas

import app.login.cas.CasLoginStrategy
import app.login.response.LoginFormResponse

class SetupCallbacks1LoginFormSuccess(
    private val receiver: CasLoginStrategy
) : Function1<LoginFormResponse, Unit> {
    override fun invoke(result: LoginFormResponse) = receiver.onGetLoginFormSuccess(result)
}
