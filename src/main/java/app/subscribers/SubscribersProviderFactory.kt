/*
 * Supplies the subscriber source by creating a new SportsbookSubscribersProvider for the given
 * activity and login observer each time it is called.
 */
package app.subscribers

import androidx.appcompat.app.AppCompatActivity
import app.observer.ChangeObserver
import app.pubsub.subscribers.SubscriberSource
import who.whsportsbook.content.domain.subscriber.SportsbookSubscribersProvider

object SubscribersProviderFactory {
    fun getSubscribersProvider(activity: AppCompatActivity, loginSubject: ChangeObserver): SubscriberSource {
        return SportsbookSubscribersProvider(activity, loginSubject)
    }
}
