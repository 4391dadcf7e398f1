/*
 * Keeps the push-notification enabled flag under one preference key and tells registered observers
 * each time it is set.
 */
package app.notifications2

import app.preferences.BooleanPreferenceStore

class NotificationSettingsRepository(
    private val persistence: BooleanPreferenceStore
) : NotificationStateStore {
    companion object {
        private const val KEY = "push_notifications_enabled"
    }

    private val notificationStateObservers = ArrayList<NotificationStateObserver>()

    /**
     * Returns null when the flag was never stored, so callers can tell unset apart from false.
     */
    override fun isNotificationEnabled(): Boolean? {
        return if (persistence.contains(KEY)) {
            persistence.getBoolean(KEY, false)
        } else {
            null
        }
    }

    override fun registerNotificationStateObserver(observer: NotificationStateObserver) {
        // Duplicates are allowed, so an observer added twice is called twice.
        notificationStateObservers.add(observer)
    }

    /**
     * Stores the flag before notifying, so observers that read isNotificationEnabled see the new
     * value. Observers are called even when the value is unchanged.
     */
    override fun setNotificationEnabled(isEnabled: Boolean) {
        persistence.store(KEY, isEnabled)
        for (notificationStateObserver in notificationStateObservers) {
            notificationStateObserver.onNotificationEnabledStateChanged(isEnabled)
        }
    }

    fun unregisterNotificationStateObserver(observer: NotificationStateObserver) {
        notificationStateObservers.remove(observer)
    }
}
