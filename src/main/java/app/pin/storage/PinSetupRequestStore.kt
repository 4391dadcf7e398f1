package app.pin.storage

import app.prefs.PreferencesStore

/**
 * A repository for storing whether the user should be asked to set up a pin
 */
class PinSetupRequestStore(
    private val preferences: PreferencesStore
) : PinPreferences {

    /**
     * Defaults to true, so a fresh install asks for pin setup until this is explicitly set to
     * false.
     */
    override fun shouldRequestPinSetup(): Boolean =
        preferences.getBoolean(keyShouldRequestPinSetup, true)

    override fun setShouldRequestPinSetup(value: Boolean) = preferences.edit {
        it.putBoolean(keyShouldRequestPinSetup, value)
    }

    private companion object {
        const val keyShouldRequestPinSetup = "shouldRequestPinSetup"
    }
}
