/*
 * Connects an Airship runtime to the app's storage and settings. init takes off first, then
 * applies the stored user id and language, installs the banner adapter and any in-app config, and
 * mirrors the notification setting. It then subscribes to inbox changes. The setters write to
 * storage before the runtime, so a later init applies the same values. Count listeners share one
 * list; each gets the counts when it registers and again on every inbox change.
 */
package app.inbox.api

import android.app.Application
import app.emoji.EmojiConfigurer
import app.notifications2.NotificationStateObserver
import app.notifications2.NotificationStateStore
import com.urbanairship.AirshipConfigOptions
import com.urbanairship.iam.InAppMessage
import com.urbanairship.iam.InAppMessageAdapter
import com.urbanairship.richpush.RichPushInbox
import g.g.v.m.l.d.push.PushTemplateExtender
import inbox.ui.InboxCountListener
import push.airship.config.UrbanAirshipInAppConfig
import push.airship.support.runtime.AirshipRuntime
import push.airship.support.storage.AirshipStorage

/**
 * Takes Airship off and wires it to the app: emoji, the banner adapter and push templates, the
 * user's notification choice, the stored user id and language, and the inbox count observers.
 */
class AirshipWrapper(
    private val airship: AirshipRuntime,
    private val storage: AirshipStorage,
    private val settingsRepository: NotificationStateStore,
    private val adapterFactory: InAppMessageAdapter.Factory,
    private val inAppConfig: UrbanAirshipInAppConfig?,
    private val emojiInitializer: EmojiConfigurer
) : InboxController {

    /**
     * Every access synchronizes on this list itself.
     */
    private val countListeners = ArrayList<InboxCountListener>()

    /**
     * A single instance, added to the Airship inbox at the end of init; each inbox change re-reads
     * both counts for all listeners.
     */
    private val inboxListener = RichPushInbox.Listener { notifyCountListeners() }

    fun init(application: Application, airshipConfig: AirshipConfigOptions) {
        // Runs before any use of the runtime's managers, inbox or user settings below.
        airship.takeOff(application)
        emojiInitializer.configureEmoji()

        airship.namedUserId = storage.userId
        // With no stored language, the runtime's language stays as it is.
        storage.language?.let { airship.language = it }

        airship.inAppMessageManager.setAdapterFactory(InAppMessage.TYPE_BANNER, adapterFactory)
        // With no in-app config, the display interval and the legacy message extender are left
        // untouched.
        inAppConfig?.let {
            airship.inAppMessageManager.setDisplayInterval(it.displayInterval)
            airship.legacyInAppMessageManager.setMessageBuilderExtender(
                PushTemplateExtender(airship.pushManager, it.pushTemplateProvider)
            )
        }

        // No choice made yet counts as not enabled.
        airship.pushManager.userNotificationsEnabled = settingsRepository.isNotificationEnabled() == true
        // Each later change of the setting is passed straight to the push manager.
        settingsRepository.registerNotificationStateObserver(NotificationStateObserver { enabled ->
            airship.pushManager.userNotificationsEnabled = enabled
        })

        // Added last, so count callbacks start only after the rest of the setup.
        airship.inbox.addListener(inboxListener)
    }

    override fun getInboxMessageCount(): Int = airship.inbox.count

    override fun getUnreadInboxMessageCount(): Int = airship.inbox.unreadCount

    override fun getUserId(): String? = airship.namedUserId

    override fun setUserId(userId: String?) {
        // Storage is written first so that the next init restores this id; null goes to both.
        storage.userId = userId
        airship.namedUserId = userId
    }

    override fun setUserLanguage(language: String) {
        storage.language = language
        airship.language = language
    }

    override fun registerInboxObserver(inboxCountListener: InboxCountListener) {
        synchronized(countListeners) { countListeners.add(inboxCountListener) }
        // The new listener receives the current unread and total counts at once, outside the lock.
        inboxCountListener.onInboxMessageCountChanged(unreadInboxMessageCount, inboxMessageCount)
    }

    override fun unregisterInboxObserver(inboxCountListener: InboxCountListener) {
        synchronized(countListeners) { countListeners.remove(inboxCountListener) }
    }

    private fun notifyCountListeners() {
        val unread = unreadInboxMessageCount
        val total = inboxMessageCount
        // Both counts are read once, so every listener sees the same pair. The list is copied
        // under the lock and called outside it, so a listener can unregister during its callback.
        synchronized(countListeners) { countListeners.toList() }
            .forEach { it.onInboxMessageCountChanged(unread, total) }
    }
}
