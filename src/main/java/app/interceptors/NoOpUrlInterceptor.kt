/*
 * An interceptor that accepts any URL and does nothing with it.
 */
package app.interceptors

import app.interception.Interceptor

class NoOpUrlInterceptor : Interceptor {
    override fun intercept(url: String) {}
}
