/*
 * A handler function that registers the same injected interceptor through the supplied function on
 * every call, so repeated calls register it again.
 */
package app.interceptors

import app.interception.Interceptor

class FirstTimeDepositRegistration(
    private val addUrlInterceptor: ((Interceptor) -> Unit),
    private val firstTimeDepositUrlInterceptor: Interceptor
) : (
    String,
    Map<String, String>
) -> Unit {
    override fun invoke(
        payload: String,
        headers: Map<String, String>
    ) {
        addUrlInterceptor(firstTimeDepositUrlInterceptor)
    }
}
