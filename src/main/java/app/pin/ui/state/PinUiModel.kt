package app.pin.ui.state

import com.tormebex.pin.presentation.model.PinState

/**
 * A PIN UI model.
 *
 * @property pinState The PIN UI state.
 */
sealed class PinUiModel(internal val pinState: PinState) {

    /**
     * Only these four PinState values have a model; PIN_RETRY and PIN_INCORRECT have none.
     */
    object EnterState : PinUiModel(PinState.PIN_ENTER)

    object ProgressState : PinUiModel(PinState.IN_PROGRESS)

    object FailedState : PinUiModel(PinState.FAILED)

    object SuccessState : PinUiModel(PinState.SUCCESS)
}
