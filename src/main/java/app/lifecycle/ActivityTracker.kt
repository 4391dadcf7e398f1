/*
 * Tracks live activities in creation order through lifecycle callbacks, so that the newest
 * deep-link-handling activity can be found and the activities stacked above it can be finished.
 */
package app.lifecycle

import android.app.Activity
import android.os.Bundle
import java.util.WeakHashMap

class ActivityTracker(
    private val deepLinkHandlingActivities: List<Class<out Activity>>
) : ActivityLifecycleAdapter() {

    /**
     * Weak keys let destroyed or leaked activities drop out without holding them in memory. Each
     * value is the activity's creation index, which orders them.
     */
    private val activities = WeakHashMap<Activity, Long>()

    private var nextCreationIndex = 0L

    /**
     * Returns the class of the newest tracked activity whose exact class is listed. With none
     * alive it returns the first listed class, so the list must not be empty.
     */
    val topDeepLinkHandlingActivityClass: Class<out Activity>
        get() {
            return activities.keys
                .filter { deepLinkHandlingActivities.contains(it::class.java) }
                .maxByOrNull { activities[it] ?: 0L }
                ?.javaClass ?: deepLinkHandlingActivities.first()
        }

    /**
     * Walks from newest to oldest, finishing each activity until it reaches the first deep-link
     * handler. For example, handler H(0), then X(1), then Y(2) finishes Y and X and keeps H.
     */
    fun finishNonDeepLinkHandlingActivities() {
        activities.keys
            .sortedByDescending { activities[it] ?: 0L }
            .asSequence()
            .takeWhile { !deepLinkHandlingActivities.contains(it::class.java) }.toList()
            .forEach(Activity::finish)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities[activity] = nextCreationIndex++
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }
}
