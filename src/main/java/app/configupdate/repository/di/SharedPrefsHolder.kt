/*
 * Holds the app-wide default SharedPreferences; init must run first, or reading the lateinit
 * property throws.
 */
package app.configupdate.repository.di

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

object SharedPrefsHolder {

    lateinit var sharedPreferences: SharedPreferences

    fun init(context: Context) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    }
}
