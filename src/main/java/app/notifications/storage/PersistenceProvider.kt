/*
 * Wraps the app's default SharedPreferences in a SharedBooleanPreferenceStore on the first call
 * and returns that same instance afterwards.
 */
package app.notifications.storage

import android.content.Context
import android.preference.PreferenceManager
import app.preferences.BooleanPreferenceStore
import app.preferences.SharedBooleanPreferenceStore

object PersistenceProvider {
    private lateinit var sharedPreferencesPersistence: SharedBooleanPreferenceStore

    fun persistence(context: Context): BooleanPreferenceStore {
        // Once the field is set, later calls ignore their context argument.
        if (!::sharedPreferencesPersistence.isInitialized) {
            sharedPreferencesPersistence = PreferenceManager.getDefaultSharedPreferences(context)
                .let(::SharedBooleanPreferenceStore)
        }
        return sharedPreferencesPersistence
    }
}
