/*
 * Process-wide holder that lazily wraps the default SharedPreferences in a
 * SharedPreferencesPersistence; set must run before persistence is read.
 */
package g.g.p0.store.provider

import android.content.Context
import android.preference.PreferenceManager
import g.g.p0.store.shared.KeyValueStore
import g.g.p0.store.shared.SharedPreferencesPersistence

object PersistenceHolder {

    private var persistence: KeyValueStore? = null

    /**
     * Throws NullPointerException until set has been called.
     */
    fun persistence(): KeyValueStore = persistence!!

    fun set(context: Context) {
        // Later calls, even with another Context, keep the first instance.
        if (persistence == null) {
            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
            persistence = SharedPreferencesPersistence(sharedPreferences)
        }
    }
}
