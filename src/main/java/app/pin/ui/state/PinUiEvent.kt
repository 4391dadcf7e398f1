package app.pin.ui.state

/**
 * A PIN UI event.
 */
sealed class PinUiEvent {

    /**
     * These events carry no data, so each one is a single shared instance.
     */
    object Reset : PinUiEvent()

    object Locked : PinUiEvent()

    object Verified : PinUiEvent()
}
