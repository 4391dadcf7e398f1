/*
 * Enumerates PIN entry states, from entering through progress to failure or success.
 */
package com.tormebex.pin.presentation.model

enum class PinState {
    PIN_ENTER,
    PIN_RETRY,
    PIN_INCORRECT,
    IN_PROGRESS,
    FAILED,
    SUCCESS
}
