/*
 * Drives a two-step PIN setup: the first entry is held in pin, and a second, equal entry is stored
 * through PinRepository. doPinSetup moves the view between the enter, re-enter, mismatch, settled
 * and failure screens. handleCta maps the button shown with the current message to finish, retry
 * or cancel. Each outcome goes to both the listener and the analytics tracker.
 */
package com.tormebex.pin.presentation.presenters

import app.common.CancelButtonLabel
import app.common.OkButtonLabel
import app.common.PinAnalyticsTracker
import app.common.TryAgainLabel
import app.pin.storage.PinRepository
import com.tormebex.pin.presentation.PinSetupListener
import com.tormebex.pin.presentation.view.PinSetupView
import com.tormebex.pin.presentation.model.PinInputMessage
import arrow.core.Either

class PinSetupPresenter constructor(
    private val view: PinSetupView,
    private val listener: PinSetupListener,
    private val tracker: PinAnalyticsTracker,
    private val pinStorage: PinRepository
) {

    private companion object {
        const val NO_PIN = "NO_PIN"
    }

    /**
     * NO_PIN means no first entry yet; any other value means doPinSetup is waiting for the
     * confirming entry.
     */
    var pin: String = NO_PIN

    fun startPresenting() {
        view.setupViews()
        tracker.trackPinSetupOpened()
    }

    fun handleCta(currentPinInputMessage: PinInputMessage) {
        when (currentPinInputMessage) {
            // Enter and re-enter behave like the fallback branch; both cancel the flow.
            PinInputMessage.PIN_ENTER, PinInputMessage.PIN_RE_ENTER -> cancelSetupFlow(currentPinInputMessage.name)
            PinInputMessage.PIN_SETTLED -> {
                listener.onDone()
                tracker.trackPinSetupInteraction(currentPinInputMessage.name, OkButtonLabel.INSTANCE)
            }
            PinInputMessage.PIN_NO_MATCH -> {
                // Resetting pin makes the next doPinSetup call count as a fresh first entry.
                pin = NO_PIN
                view.showEnterPin()
                tracker.trackPinSetupInteraction(currentPinInputMessage.name, TryAgainLabel.INSTANCE)
            }
            else -> cancelSetupFlow(currentPinInputMessage.name)
        }
    }

    fun doPinSetup(pinValue: String) {
        if (pin == NO_PIN) {
            pin = pinValue
            view.showReenterPin()
            tracker.trackPinEnteredOnSetup()
        } else {
            if (pin == pinValue) {
                // On Left the store failed, so the listener gets onFailure and pin keeps its
                // value.
                when (val pinSettled = pinStorage.storePin(pinValue)) {

                    is Either.Left -> {
                        view.showFailureSettingUpPin()
                        listener.onFailure()
                    }

                    is Either.Right -> {
                        view.showPinSettled()
                        tracker.trackPinConfirmedOnSetup()
                        listener.onSuccess()
                    }
                }
            } else {
                // pin is not cleared here; only handleCta with PIN_NO_MATCH resets it.
                view.showPinDoesNotMatch()
                tracker.trackPinSetupError("PIN_NO_MATCH")
            }
        }
    }

    fun cancelSetupFlow(currentMessage: String) {
        listener.onCancelled()
        tracker.trackPinSetupInteraction(currentMessage, CancelButtonLabel.INSTANCE)
    }
}
