/*
 * Lazily builds one process-wide notification settings repository on top of the shared boolean
 * preference store, and returns it as a NotificationStateStore.
 */
package app.notifications.provider

import android.content.Context
import app.notifications.storage.PersistenceProvider
import app.notifications2.NotificationSettingsRepository
import app.notifications2.NotificationStateStore

object NotificationSettingsProvider {
    private lateinit var persistentNotificationSettingsRepository: NotificationSettingsRepository

    /**
     * Returns Notification Settings State Store, that can be used to
     * enable or disable notification state
     */
    @JvmStatic
    fun notificationSettingsRepository(context: Context): NotificationStateStore {
        // Only the first call's context builds the repository. Later calls return that same
        // instance, so observers registered on it stay attached.
        if (!::persistentNotificationSettingsRepository.isInitialized) {
            persistentNotificationSettingsRepository = NotificationSettingsRepository(
                PersistenceProvider.persistence(context)
            )
        }
        return persistentNotificationSettingsRepository
    }
}
