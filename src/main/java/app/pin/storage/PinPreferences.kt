package app.pin.storage

/**
 * Whether the user should be asked to set up a PIN.
 */
interface PinPreferences {
    fun shouldRequestPinSetup(): Boolean

    /**
     * The value given here is what shouldRequestPinSetup returns afterwards.
     */
    fun setShouldRequestPinSetup(value: Boolean)
}
