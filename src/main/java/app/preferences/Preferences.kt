package app.preferences

import android.content.SharedPreferences
import android.content.res.Resources
import com.tormebex.preferences.Environment
import com.tormebex.preferences.Stack
import who.whsportsbookspain.R

/**
 * The app's settings: the environment and gaming stack it talks to, stored when chosen, and the
 * features that the settings resource turns on.
 */
class Preferences(private val store: SharedPreferences, private val resources: Resources) {

    /**
     * A stored value wins, then the system property, then the resource. It is read again on every
     * access.
     */
    val environment: Environment
        get() = Environment.getForKey(
            store.getString(KEY_ENVIRONMENT, null) ?: System.getProperty("settings_environment")
                ?: resources.getString(R.string.settings_environment))

    /**
     * No system property applies here; with nothing stored, Stack.DEFAULT is used.
     */
    val stack: Stack
        get() = Stack.getForKey(store.getString(KEY_STACK, null) ?: Stack.DEFAULT.key)

    /**
     * The property name is the resource entry name, e.g. "settings_push_messages_enabled". A set
     * property other than "true" in any case turns the flag off rather than falling back to the
     * resource.
     */
    val isPushMessagesEnabled: Boolean
        get() = flag(R.bool.settings_push_messages_enabled)

    val isForceUpdateEnabled: Boolean
        get() = flag(R.bool.settings_force_update_enabled)

    val isGeolocationEnabled: Boolean
        get() = flag(R.bool.settings_geolocation_enabled)

    /** A bool setting; a system property named like the setting overrides it for a run. */
    fun flag(id: Int): Boolean =
        System.getProperty(resources.getResourceEntryName(id))?.toBoolean() ?: resources.getBoolean(id)

    private companion object {
        const val KEY_ENVIRONMENT = "environment"
        const val KEY_STACK = "stack"
    }
}
