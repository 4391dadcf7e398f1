/*
 * Calls the supplied callback whenever an intercepted URL starts with the first-deposit success
 * path on the fixed host. Any text after that path still matches, and other URLs are ignored.
 */
package app.interceptors

import app.interception.Interceptor

class FirstTimeDepositInterceptor(
    private val onFirstTimeDepositEvent: () -> Unit
) : Interceptor {
    override fun intercept(url: String) {
        if (url.startsWith(FIRST_TIME_DEPOSIT_PREFIX)) {
            onFirstTimeDepositEvent()
        }
    }

    companion object {
        private const val HOST = "https://sports.bookmaker.com.example"
        private const val FIRST_TIME_DEPOSIT_PREFIX = "$HOST/native/firstdeposit/success"
    }
}
