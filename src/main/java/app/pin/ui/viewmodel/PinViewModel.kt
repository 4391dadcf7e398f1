package app.pin.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.event.Event
import app.pin.ui.state.PinUiEvent
import app.pin.ui.state.PinUiModel

/**
 * Shared by the PIN login screen and its verifier fragment: the screen posts the login state for
 * the fragment to show, and the fragment posts what the user did (PIN verified, manual login,
 * account recovery) as one-off events for the screen.
 */
class PinViewModel : ViewModel() {

    private val pinStateActionData = MutableLiveData<PinUiModel>()
    val pinStateAction: LiveData<PinUiModel> get() = pinStateActionData

    private val pinEventData = MutableLiveData<Event<PinUiEvent>>()
    val pinEvent: LiveData<Event<PinUiEvent>> get() = pinEventData

    fun postPinStateAction(pinUiModel: PinUiModel) {
        // postValue may be called from any thread. Several posts made before the main thread runs
        // keep only the last value.
        pinStateActionData.postValue(pinUiModel)
    }

    fun postPinVerified() {
        // Events are posted too, so two events close together can reach the observer as the last
        // one only.
        pinEventData.postValue(Event(PinUiEvent.Verified))
    }

    fun postManualLogin() {
        // Manual login reaches the screen as PinUiEvent.Reset.
        pinEventData.postValue(Event(PinUiEvent.Reset))
    }

    fun postAccountRecovery() {
        // Account recovery reaches the screen as PinUiEvent.Locked.
        pinEventData.postValue(Event(PinUiEvent.Locked))
    }
}
