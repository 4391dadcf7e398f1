package com.tormebex.account.strategies.cas

import com.tormebex.account.strategies.cas.network.model.LoginResponse

/**
 * Passes a successful login response from the second setup to the strategy.
 */
class SetupCallbacks2LoginSuccess(
    private val receiver: CasLoginStrategy
) : Function1<LoginResponse, Unit> {
    override fun invoke(result: LoginResponse) = receiver.onLoginSuccess(result)
}
