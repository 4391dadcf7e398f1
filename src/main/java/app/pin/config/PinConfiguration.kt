package app.pin.config

/**
 * Configuration holder to specify and hold pin login configuration
 *
 * @property pinLoginEnabled boolean flag to enable/disable pin authentication
 * @property maxPinLoginAttempts The maximum number of incorrect attempts to enter the PIN
 * @property requiredPinLength The required length of the PIN code.
 */
data class PinConfiguration @JvmOverloads constructor(
    val pinLoginEnabled: Boolean = false,
    val maxPinLoginAttempts: Int = 3,
    val requiredPinLength: Int = 4
)
