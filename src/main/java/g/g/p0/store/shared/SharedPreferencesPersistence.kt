/*
 * Adapts SharedPreferences to KeyValueStore: the typed getters return the given default when a key
 * is absent, and each store call writes one value through its own editor.
 */
package g.g.p0.store.shared

import android.content.SharedPreferences

class SharedPreferencesPersistence(private val preferences: SharedPreferences) :
        KeyValueStore {

    fun getBoolean(name: String, default: Boolean): Boolean =
            preferences.getBoolean(name, default)

    fun getInt(name: String, default: Int): Int =
            preferences.getInt(name, default)

    override fun getLong(name: String, default: Long): Long =
            preferences.getLong(name, default)

    /**
     * The Elvis fallback keeps the return type non-null if the platform hands back null.
     */
    fun getString(name: String, default: String): String =
            preferences.getString(name, default) ?: default

    fun store(name: String, value: String) {
        val editor = preferences.edit()
        editor.putString(name, value)
        // apply updates memory at once and writes to disk asynchronously, without reporting
        // failure.
        editor.apply()
    }

    fun store(name: String, value: Int) {
        val editor = preferences.edit()
        editor.putInt(name, value)
        editor.apply()
    }

    override fun store(name: String, value: Long) {
        val editor = preferences.edit()
        editor.putLong(name, value)
        editor.apply()
    }

    fun store(name: String, value: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean(name, value)
        editor.apply()
    }
}
