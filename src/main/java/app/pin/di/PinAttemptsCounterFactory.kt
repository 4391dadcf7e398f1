/*
 * Builds a new PinAttemptsCounterStore over Preferences.store on each call and returns it as the
 * LoginAttemptsCounter interface.
 */
package app.pin.di

import app.device.Preferences
import app.pin.storage.LoginAttemptsCounter
import app.pin.storage.PinAttemptsCounterStore
import kotlin.jvm.JvmStatic

object PinAttemptsCounterFactory {

    @JvmStatic
    fun pinAttemptsCounterRepository(): LoginAttemptsCounter {
        val preferences = Preferences.store
        return PinAttemptsCounterStore(preferences)
    }
}
