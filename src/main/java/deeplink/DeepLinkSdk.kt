/*
 * Holds a single process-wide instance that registers an ActivityTracker for the application's
 * activity callbacks. On request, it finishes the activities above the newest deep-link handler
 * and returns that handler's class.
 */
package deeplink

import android.app.Activity
import android.app.Application
import app.lifecycle.ActivityTracker

@Suppress("UNCHECKED_CAST")
class DeepLinkSdk private constructor(
    application: Application,
    private val tracker: ActivityTracker
) {

    init {
        application.registerActivityLifecycleCallbacks(tracker)
    }

    internal val handlingActivity: Class<out Activity>
        get() {
            return tracker.run {
                finishNonDeepLinkHandlingActivities()
                topDeepLinkHandlingActivityClass
            }
        }

    companion object {
        private var sdkInstance: DeepLinkSdk? = null

        /**
         * Throws IllegalArgumentException until init has run.
         */
        val instance: DeepLinkSdk
            get() = requireNotNull(sdkInstance)

        fun init(
            application: Application,
            deepLinkHandlingActivities: List<Class<out Activity>>
        ) {
            // Later calls are ignored, so the first application and activity list stay in effect.
            if (sdkInstance == null) {
                val tracker = ActivityTracker(deepLinkHandlingActivities)
                sdkInstance = DeepLinkSdk(
                    application,
                    tracker
                )
            }
        }
    }
}
