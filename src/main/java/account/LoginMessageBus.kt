/*
 * Adapts a ChangeObserver to the EventBus interface. Publish forwards topic and payload to onNext.
 * Subscribe wraps the observer so that the subject's payload-and-headers callback becomes a
 * topic-and-payload call. Only the newest subscription is kept, and removeObserver detaches it
 * whatever observer is passed.
 */
package account

import account.events.EventBus
import app.observer.ChangeObserver

internal class LoginMessageBus(private val loginSubject: ChangeObserver) : EventBus {

    private var lastSubscription: Pair<String, Array<(String, Map<String, String>) -> Unit>>? = null

    override fun publish(topic: String, payload: String) {
        loginSubject.onNext(topic, payload)

    }

    override fun subscribe(topic: String, observer: (String, String) -> Unit) {
        val subscription = Pair(topic, arrayOf<(String, Map<String, String>) -> Unit>(SubscriberAdapter(observer, topic)))
        loginSubject.observe(subscription)
        lastSubscription = subscription
    }

    override fun removeObserver(observer: (String, String) -> Unit) {
        lastSubscription?.let {loginSubject.removeObserver( it)}
        lastSubscription = null
    }

    /**
     * Drops the headers and passes its own stored topic first, because the subject's callback
     * gives no topic.
     */
    private class SubscriberAdapter(private val observer: (String, String) -> Unit, private val topic: String) : (String, Map<String, String>) -> Unit {
        override fun invoke(payload: String, headers: Map<String, String>) {
            observer.invoke(topic, payload)
        }
    }
}
