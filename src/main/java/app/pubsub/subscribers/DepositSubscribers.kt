/*
 * Maps two deposit header UI event names to arrays of handlers taking a name and a string map.
 */
package app.pubsub.subscribers

import app.interception.Interceptor
import app.interceptors.FirstTimeDepositInterceptor
import app.interceptors.FirstTimeDepositRegistration
import app.interceptors.InterceptorRegistration

class DepositSubscribers(
    onFirstTimeDepositEvent: () -> Unit,
    addUrlInterceptor: (Interceptor) -> Unit
) : SubscriberSource {

    /**
     * The opened event's handler is a FirstTimeDepositRegistration built from addUrlInterceptor
     * and a FirstTimeDepositInterceptor that wraps onFirstTimeDepositEvent.
     */
    private val openedSubscriber =
        Pair("wh.common.event.ui.header.deposit.opened", arrayOf<(String, Map<String, String>) -> Unit>(
            FirstTimeDepositRegistration(
                addUrlInterceptor,
                FirstTimeDepositInterceptor(onFirstTimeDepositEvent)
            )
        ))

    /**
     * The closed event's handler is an InterceptorRegistration that gets the same
     * addUrlInterceptor callback.
     */
    private val closedSubscriber =
        Pair("wh.common.event.ui.header.deposit.closed",
            arrayOf<(String, Map<String, String>) -> Unit>(InterceptorRegistration(addUrlInterceptor)))

    private val subscribers = mutableMapOf(openedSubscriber, closedSubscriber)

    /**
     * Returns the mutable map itself, so callers share this instance.
     */
    override fun getSubscribers(): Map<String, Array<(String, Map<String, String>) -> Unit>> = subscribers
}
