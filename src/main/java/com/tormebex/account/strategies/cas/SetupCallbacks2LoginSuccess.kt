/*
 * Wraps a CasLoginStrategy so its onLoginSuccess can serve as a LoginResponse2 callback.
 */
package com.tormebex.account.strategies.cas

import app.login.cas.CasLoginStrategy
import app.login.response.LoginResponse2

class SetupCallbacks2LoginSuccess(
    private val receiver: CasLoginStrategy
) : Function1<LoginResponse2, Unit> {
    override fun invoke(result: LoginResponse2) = receiver.onLoginSuccess(result)
}
