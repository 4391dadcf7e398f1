/*
 * On every call, registers a new NoOpUrlInterceptor through the supplied function and ignores the
 * payload and headers.
 */
package app.interceptors

import app.interception.Interceptor

class InterceptorRegistration(
    private val addInterceptor: ((Interceptor) -> Unit)
) : (
    String,
    Map<String, String>
) -> Unit {
    override fun invoke(
        payload: String,
        headers: Map<String, String>
    ) {
        addInterceptor(NoOpUrlInterceptor())
    }
}
