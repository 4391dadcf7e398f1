/*
 * Drives the PIN entry screen by keeping a PinState and turning user input and verification
 * results into view calls and analytics events. processPinInput first leaves the retry state once
 * the user types again. Then, only for input the validator accepts, it runs verification and maps
 * each result onto a view update. updatePinState lets callers force a state, and its retry and
 * incorrect branches share helpers with the input path, so state, view and tracking stay in step.
 * Analytics events carry the current pinState name, so they reflect whatever state was set before
 * the call.
 */
package app.pin.ui.presenter

import app.common.ForgotLoginDetailsLabel
import app.common.KeyPadLabel
import app.common.PinAnalyticsTracker
import app.common.UsernamePasswordLabel
import app.network.Validatable
import app.pin.ui.view.PinView2
import app.pin.verify.PinVerification
import app.pin.verify.result.PinVerificationResult.Incorrect
import app.pin.verify.result.PinVerificationResult.Locked
import app.pin.verify.result.PinVerificationResult.Success
import app.pin.verify.result.PinVerificationResult.Unavailable
import app.validation.Validator
import com.tormebex.pin.presentation.model.PinState
import com.tormebex.pin.presentation.model.PinState.IN_PROGRESS
import com.tormebex.pin.presentation.model.PinState.PIN_ENTER
import com.tormebex.pin.presentation.model.PinState.PIN_INCORRECT
import com.tormebex.pin.presentation.model.PinState.PIN_RETRY

/**
 * A PIN presenter.
 *
 * @param loginValidity The username and password and PIN maximum attempts checker.
 */
class PinPresenter(
    private val view: PinView2,
    private val verifier: PinVerification,
    private val validator: Validator<String>,
    private val loginValidity: Validatable,
    private val analytics: PinAnalyticsTracker
) {

    //region presenter logic
    var pinState: PinState = PIN_ENTER
        /**
         * Only this class changes the state, through processPinInput, updatePinState and the two
         * helpers.
         */
        private set

    fun processPinInput(input: String) {
        // Leaving retry needs non-empty input. For example, after a wrong PIN the state is
        // PIN_RETRY; typing "1" clears the message and returns to PIN_ENTER, while empty input
        // keeps the retry message shown.
        if (pinState == PIN_RETRY && input.isNotEmpty()) {
            view.clearMessage()
            pinState = PIN_ENTER
        }

        // Input the validator rejects is dropped without verification, state change or tracking.
        if (validator.validate(input)) {
            verifier.attemptPinVerification(input).run {
                when (this) {
                    Success -> view.showPinVerified()
                    // A wrong PIN here retries with a shake, while updatePinState(PIN_RETRY)
                    // retries without one; both paths record a failed attempt.
                    Incorrect -> handlePinRetry(true)
                    Locked -> {
                        // Locked and Unavailable both end in PIN_INCORRECT, but only Locked is
                        // tracked as attempts exceeded.
                        handlePinIncorrect()
                        analytics.trackPinAttemptsExceeded()
                    }
                    Unavailable -> handlePinIncorrect()
                }
            }
        }
    }

    fun onPinInputTriggered() {
        analytics.trackPinInteraction(pinState.name, KeyPadLabel.INSTANCE)
    }

    fun triggerManualLoginWhenMaxPinAttemptsHasBeenReached() {
        // The view is asked for a manual login only when isValid() returns true; otherwise the
        // call does nothing.
        if (loginValidity.isValid()) {
            view.triggerManualLogin()
        }
    }

    fun askForManualLogin() {
        view.showManualLoginQuestion()
        // The current state is tracked unchanged; showing the question does not alter pinState.
        analytics.trackPinInteraction(
            pinState.name,
            UsernamePasswordLabel.INSTANCE
        )
    }

    fun askForAccountRecovery() {
        view.showAccountRecoveryQuestion()
        analytics.trackPinInteraction(
            pinState.name,
            ForgotLoginDetailsLabel.INSTANCE
        )
    }

    fun updatePinState(pinState: PinState) {
        // The parameter shadows the property, so each branch writes through this.pinState or a
        // helper.
        when (pinState) {
            PIN_ENTER -> {
                this.pinState = PIN_ENTER
                view.showPinEnter()
            }
            PIN_RETRY -> handlePinRetry(false)
            PIN_INCORRECT -> handlePinIncorrect()
            IN_PROGRESS -> {
                this.pinState = pinState
                view.showProgress()
            }
            PinState.FAILED -> {
                this.pinState = pinState
                view.showFailure()
            }
            PinState.SUCCESS -> {
                this.pinState = pinState
                view.showSuccess()
            }
        }
    }

    private fun handlePinIncorrect() {
        pinState = PIN_INCORRECT
        view.showPinIncorrect()
    }

    private fun handlePinRetry(withShake: Boolean) {
        pinState = PIN_RETRY
        if (withShake) {
            view.showPinRetryWithShake()
        } else {
            view.showPinRetry()
        }
        // Tracking runs after the assignment, so the event always carries PIN_RETRY.
        analytics.trackPinVerificationAttemptFailure(pinState.name)
    }
    //endregion
}
