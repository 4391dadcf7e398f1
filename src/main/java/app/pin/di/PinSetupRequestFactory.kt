/*
 * Builds a new PinSetupRequestStore over Preferences.store on each call and returns it as
 * PinPreferences.
 */
package app.pin.di

import app.device.Preferences
import app.pin.storage.PinPreferences
import app.pin.storage.PinSetupRequestStore
import kotlin.jvm.JvmStatic

object PinSetupRequestFactory {

    @JvmStatic
    fun pinSetupRequestRepository(): PinPreferences {
        val preferences = Preferences.store
        return PinSetupRequestStore(preferences)
    }
}
