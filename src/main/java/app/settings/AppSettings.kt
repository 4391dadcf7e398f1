package app.settings

import android.content.Context
import android.preference.PreferenceManager
import app.preferences.Preferences

/**
 * The app's settings, read once the Application has attached its context.
 */
object AppSettings {

    /**
     * Reading this before init throws UninitializedPropertyAccessException.
     */
    lateinit var preferences: Preferences
        private set

    val sdkConfig get() = SdkConfig

    object SdkConfig {
        val preferences get() = AppSettings.preferences
    }

    /**
     * android.preference.PreferenceManager is deprecated, hence the suppression.
     */
    @Suppress("DEPRECATION")
    fun init(context: Context) {
        // Each call replaces the Preferences object that callers read afterwards.
        preferences = Preferences(PreferenceManager.getDefaultSharedPreferences(context), context.resources)
    }
}
