/*
 * Sets up the push SDK behind a process-wide singleton. init maps the config to SDK options, then
 * builds the inbox controller from a runtime, storage, a settings repository, the in-app config
 * and an emoji initializer, and initializes it. Only after that does it store the instance. Inbox
 * counts, observer registration, user id and language all delegate to that controller. init must
 * run exactly once before instance is read: a second call throws, and reading instance before init
 * throws.
 */
package push.airship

import android.app.Application
import android.content.Context
import app.inbox.api.AirshipWrapper
import app.inbox.api.InboxController
import app.notifications.provider.NotificationSettingsProvider
import inbox.ui.InboxCountListener
import push.airship.config.AirshipConfigMapper
import push.airship.config.UrbanAirshipConfig
import push.airship.config.UrbanAirshipInAppConfig
import g.g.v.m.l.emoji.EmojiInitializer
import g.g.v.m.l.d.inapp.AdapterFactory
import push.airship.support.runtime.AirshipRuntime
import push.airship.support.storage.AirshipStorage
import push.resources.InboxObservable

class Airship private constructor(
    private val config: UrbanAirshipConfig,
    private val inAppConfig: UrbanAirshipInAppConfig?
) : InboxObservable {

    /**
     * Assigned in init before the instance is published, so code that reaches it through instance
     * always finds it set.
     */
    private lateinit var airshipWrapper: InboxController

    /**
     * Reads and writes go straight to the controller, and no local copy is kept here.
     */
    var userId: String?
        get() = airshipWrapper.userId
        set(value: String?) {
            airshipWrapper.userId = value
        }

    fun getInboxMessageCount(): Int {
        return airshipWrapper.inboxMessageCount
    }

    fun getUnreadInboxMessageCount(): Int {
        return airshipWrapper.unreadInboxMessageCount
    }

    override fun registerInboxObserver(listener: InboxCountListener) {
        airshipWrapper.registerInboxObserver(listener)
    }

    override fun unregisterInboxObserver(listener: InboxCountListener) {
        airshipWrapper.unregisterInboxObserver(listener)
    }

    fun setUserLanguage(language: String) {
        airshipWrapper.setUserLanguage(language)
    }

    companion object {
        /**
         * Stays null until init completes, which is the only place that sets it.
         */
        private var sharedInstance: Airship? = null

        @JvmStatic
        @JvmOverloads
        fun init(
            context: Context,
            config: UrbanAirshipConfig,
            inAppConfig: UrbanAirshipInAppConfig? = null
        ) {
            // Rejects a second init so the SDK and controller are built only once per process.
            if (sharedInstance != null) {
                throw IllegalStateException("Urban Airship is initialized already")
            }

            val airship = Airship(
                config = config,
                inAppConfig = inAppConfig
            )

            // The application context is used for every SDK dependency and is later cast to
            // Application for the controller's init.
            val appContext: Context = context.applicationContext
            val airshipOptions = AirshipConfigMapper(context = appContext)
                .map(airship.config)

            airship.airshipWrapper = AirshipWrapper(
                airship = AirshipRuntime(
                    context = appContext,
                    airshipConfig = airshipOptions
                ),
                storage = AirshipStorage(context = appContext),
                settingsRepository = NotificationSettingsProvider.notificationSettingsRepository(appContext),
                adapterFactory = AdapterFactory.instance,
                inAppConfig = airship.inAppConfig,
                emojiInitializer = EmojiInitializer(appContext)
            ).apply {
                // The controller receives the same mapped options that were given to the runtime
                // above.
                init(
                    application = appContext as Application,
                    airshipConfig = airshipOptions
                )
            }

            // Published last, so if anything above throws, sharedInstance stays null and init can
            // be called again.
            sharedInstance = airship
        }

        /**
         * Throws until init has finished successfully.
         */
        @JvmStatic
        val instance: Airship
            get() = sharedInstance
                ?: throw IllegalStateException("Urban Airship is not initialized")
    }
}
