/*
 * Lazily creates one SharedPrefsStore over the default shared preferences and hands back that same
 * instance on every later call, whatever context is passed then.
 */
package storage.preferences

import android.content.Context
import android.preference.PreferenceManager
import geo.store.prefs.KeyValueStore
import geo.store.prefs.SharedPrefsStore

object SharedPreferencesHolder {

    private var sharedPreferencesPersistence: SharedPrefsStore? = null

    fun persistence(context: Context): KeyValueStore {
        if (sharedPreferencesPersistence == null) {
            val preferences = PreferenceManager.getDefaultSharedPreferences(context)
            sharedPreferencesPersistence = SharedPrefsStore(preferences)
        }
        return sharedPreferencesPersistence!!
    }
}
