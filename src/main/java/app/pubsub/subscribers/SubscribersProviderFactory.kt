/*
 * Each call builds a new DepositSubscribers, passing both callbacks through unchanged as the
 * subscriber source.
 */
package app.pubsub.subscribers

import app.interception.Interceptor

object SubscribersProviderFactory {

    fun getSubscribersProvider(
        onFirstTimeDepositEvent: () -> Unit,
        addUrlInterceptor: (Interceptor) -> Unit
    ): SubscriberSource = DepositSubscribers(
        onFirstTimeDepositEvent,
        addUrlInterceptor
    )
}
