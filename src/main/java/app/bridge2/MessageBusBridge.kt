/*
 * Forwards subscribe, publish and unsubscribe calls from the ChangeObserver interface to a
 * ContentActivity that is held only weakly. It can also push a fragment onto that activity's
 * container. Once the activity has been garbage-collected, every call does nothing.
 */
package app.bridge2

import androidx.fragment.app.Fragment
import app.observer.ChangeObserver
import who.whbase.view.ContentActivity
import java.lang.ref.WeakReference

class MessageBusBridge(
    contentActivity: ContentActivity,
    private val containerId: Int
) : ChangeObserver {
    private val activityRef = WeakReference<ContentActivity>(contentActivity)

    override fun observe(observer: Pair<String, Array<(String, Map<String, String>) -> Unit>>) {
        activityRef.get()?.addSubscriber(observer)
    }

    override fun onNext(topic: String, payload: String) {
        activityRef.get()?.publish(topic, payload)
    }

    override fun removeObserver(observer: Pair<String, Array<(String, Map<String, String>) -> Unit>>) {
        activityRef.get()?.removeSubscriber(observer)
    }

    fun showLogin(fragment: Fragment) {
        activityRef.get()?.let {
            it.supportFragmentManager.beginTransaction().apply {
                add(containerId, fragment)
                addToBackStack(null)
                commit()
                // Runs the commit at once, so the fragment is already attached when showLogin
                // returns.
                it.supportFragmentManager.executePendingTransactions()
            }
        }
    }
}
