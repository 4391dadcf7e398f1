package push.airship.support.runtime

import android.app.Application
import android.content.Context
import com.urbanairship.AirshipConfigOptions
import com.urbanairship.UAirship

/**
 * The running Airship SDK for this app: takes it off with the mapped options and hands out its parts.
 */
class AirshipRuntime(
    private val context: Context,
    private val airshipConfig: AirshipConfigOptions
) {
    /**
     * Must run before any getter below, since they all go through UAirship.shared().
     */
    fun takeOff(application: Application) = UAirship.takeOff(application, airshipConfig)

    /**
     * Looked up on each access rather than held, so no getter keeps an instance from before
     * takeOff.
     */
    private val airship: UAirship
        get() = UAirship.shared()

    val inbox get() = airship.inbox

    val pushManager get() = airship.pushManager

    val inAppMessageManager get() = airship.inAppMessageManager

    val legacyInAppMessageManager get() = airship.legacyInAppMessageManager

    var namedUserId: String?
        get() = airship.namedUserId
        set(value) { airship.namedUserId = value }

    var language: String?
        get() = airship.language
        set(value) { airship.language = value }
}
