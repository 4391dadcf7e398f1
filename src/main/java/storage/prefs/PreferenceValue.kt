/*
 * Keeps one value under a fixed SharedPreferences key, picking the typed getter or putter from the
 * runtime type of the default or of the value. Only Int, Long, Float, Boolean and String work. Any
 * other type yields a failed Try instead of a thrown exception, and retrieveOrDefault turns any
 * failure into the default.
 */
package storage.prefs

import android.content.SharedPreferences
import app.store.DefaultingStore
import app.store.Store
import arrow.core.identity
import arrow.core.Try as Outcome

class PreferenceValue<T : Any> constructor(
    private val prefs: SharedPreferences,
    private val key: String,
    private val defaultValue: T
) : Store<T>, DefaultingStore<T> {

    override fun clear() = with(prefs.edit()) {
        remove(key)
        apply()
    }

    override fun isEmpty(): Boolean = !prefs.contains(key)

    override fun retrieve(): Outcome<T> = Outcome {
        @Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
        when (defaultValue) {
            is Int -> prefs.getInt(key, defaultValue)
            is Long -> prefs.getLong(key, defaultValue)
            is Float -> prefs.getFloat(key, defaultValue)
            is Boolean -> prefs.getBoolean(key, defaultValue)
            is String -> prefs.getString(key, defaultValue) as Any
            else -> throw IllegalArgumentException("Can not read unsupported type ${defaultValue.javaClass}")
        } as T
    }

    override fun retrieveOrDefault(): T = retrieve().fold({ defaultValue }, ::identity)

    override fun store(value: T): Outcome<Unit> = with(prefs.edit()) {
        when (value) {
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Float -> putFloat(key, value)
            is Boolean -> putBoolean(key, value)
            is String -> putString(key, value)
            else -> return Outcome.raiseError(IllegalArgumentException("Can not store unsupported type ${value.javaClass}"))
        }
        apply()
        Outcome.just(Unit)
    }
}
