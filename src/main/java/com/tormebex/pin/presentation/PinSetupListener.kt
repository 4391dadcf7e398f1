package com.tormebex.pin.presentation

/**
 * Told how the PIN setup flow ended (the host screen of the PIN setup fragment).
 */
interface PinSetupListener {
    fun onDone()

    fun onSuccess()

    fun onFailure()

    fun onCancelled()
}
