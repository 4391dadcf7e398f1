/*
 * Maps event names to arrays of handlers taking a String and a String map, and hands them out
 * through getSubscribers. A registered-user event goes to a RegistrationSubscriber that gets the
 * activity, the login observer and the AppsFlyer registration-event reference. A rich-inbox click
 * goes to an InboxCallback.
 */
package who.whsportsbook.content.domain.subscriber

import androidx.appcompat.app.AppCompatActivity
import app.observer.ChangeObserver
import app.inbox.InboxCallback
import app.pubsub.subscribers.SubscriberSource
import com.tormebex.registration.RegistrationSubscriber
import analytics.appsflyer2.AppsFlyerProvider

class SportsbookSubscribersProvider(
    activity: AppCompatActivity,
    loginSubject: ChangeObserver
) : SubscriberSource {

    /**
     * Each pair is the event name to the handlers run for it, so any handler must fit the function
     * type of the array.
     */
    private val registration = "wh.common.event.ui.registration.flow.user.registered" to arrayOf<(String, Map<String, String>) -> Unit>(
        RegistrationSubscriber(
            activity,
            loginSubject,
            AppsFlyerProvider.appsFlyerCommonAnalytics::registrationEvent
        )
    )

    private val richInboxSubscriber = "wh.common.event.ui.richInbox.clicked" to arrayOf<(String, Map<String, String>) -> Unit>(
        InboxCallback(activity)
    )


    /**
     * Keyed by event name; if two pairs shared a name, only the later one would be kept.
     */
    private val subscribers = mutableMapOf(
        registration,
        richInboxSubscriber
    )

    /**
     * Hands back the same map instance, typed as read-only.
     */
    override fun getSubscribers(): Map<String, Array<(String, Map<String, String>) -> Unit>> = subscribers

}
