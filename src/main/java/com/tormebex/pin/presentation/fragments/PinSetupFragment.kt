/*
 * Walks the user through creating a PIN. Keypad input reaches onPinInputChanged, and only values
 * the validator accepts go to the presenter's doPinSetup. The presenter answers through the show*
 * methods, which all pass through setPinInputMessage to update currentPinInputMessage, the label,
 * the call-to-action button and the animations. The current message and presenter.pin are saved in
 * onSaveInstanceState and restored in onViewCreated. onAttach must resolve the listener before
 * onCreate builds the presenter, and the presenter must exist before onViewCreated or
 * onBackPressed use it.
 */
package com.tormebex.pin.presentation.fragments

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.convert.NoOpProxies
import app.validation.Validator
import android.widget.Button
import app.core.pin.R
import app.common.KeyPadLabel
import app.common.PinAnalyticsTracker
import app.common.PinAnalyticsHolder.pinAnalytics
import com.tormebex.pin.presentation.PinSetupListener
import ui.backpress.BackPressListener
import com.tormebex.pin.presentation.view.PinSetupView
import app.core.pin.di.modules.PinValidators
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.TraceMachine
import com.tormebex.pin.data.injectors.PinLoginRepositoryInjector
import com.tormebex.pin.presentation.model.PinInputMessage
import com.tormebex.pin.presentation.model.PinInputMessage.PIN_ENTER
import com.tormebex.pin.presentation.model.PinInputMessage.PIN_NO_MATCH
import com.tormebex.pin.presentation.model.PinInputMessage.PIN_RE_ENTER
import com.tormebex.pin.presentation.model.PinInputMessage.PIN_SETTLED
import com.tormebex.pin.presentation.model.PinInputMessage.PIN_SETUP_FAILURE
import com.tormebex.pin.presentation.presenters.PinSetupPresenter
import com.tormebex.pin.presentation.widgets.AnimatedPinInput
import com.tormebex.pin.presentation.widgets.NumericKeyboardView
import com.tormebex.pin.presentation.widgets.PinView

/**
 * Presents a way for the user to create their Pin
 */
@Instrumented
class PinSetupFragment : Fragment(), PinSetupView, PinView.PinInputListener, BackPressListener {

    /**
     * Resolved in onAttach from the host context, then the target fragment, then a no-op proxy,
     * and reset to a no-op in onDetach.
     */
    private lateinit var pinSetupListener: PinSetupListener
    private lateinit var presenter: PinSetupPresenter
    /**
     * Each getter looks the view up again through requireView, so they throw if used before the
     * view is created or after it is destroyed.
     */
    private val pinView: PinView get() = requireView().findViewById(R.id.pinView)
    private val pinCta: Button get() = requireView().findViewById(R.id.pinCta)
    private val pinNumericKeyboard: NumericKeyboardView get() = requireView().findViewById(R.id.pinNumericKeyboard)
    private val pinInput: AnimatedPinInput get() = requireView().findViewById(R.id.pinInput)
    /**
     * Drives the label, the button text and the analytics names, and is the value saved across
     * recreation.
     */
    private var currentPinInputMessage: PinInputMessage = PIN_ENTER
    private val pinValidator: Validator<String> = PinValidators.configuredPinValueValidator()

    /**
     * Returning true consumes the back press; the presenter gets the enum name, for example
     * "PIN_RE_ENTER".
     */
    override fun onBackPressed(): Boolean {
        presenter.cancelSetupFlow(currentPinInputMessage.name)
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restoring runs after startPresenting, so the saved message replaces whatever message is
        // current at that point.
        presenter.startPresenting()
        if (savedInstanceState != null) {
            // The key is always written in onSaveInstanceState; a bundle without it would make
            // this cast of null throw.
            val pinMessage = savedInstanceState.getSerializable(SAVED_PIN_INPUT_MESSAGE) as PinInputMessage
            setPinInputMessage(pinMessage)
            // A missing saved pin falls back to an empty string.
            presenter.pin = savedInstanceState.getString(SAVED_PIN) ?: ""
        }
    }

    override fun setupViews() {
        pinView.pinInputListener = this
        // The button is set for the current message before its click handler is attached.
        updateCtaForMessage(currentPinInputMessage)
        pinCta.setOnClickListener { v ->
            presenter.handleCta(currentPinInputMessage)
        }
        val keyboardView: NumericKeyboardView = pinNumericKeyboard
        val animatedPinInput: AnimatedPinInput = pinInput
        keyboardView.updateSelectionIn(animatedPinInput)
        // Each keypad click reports the current message name together with the keypad label.
        keyboardView.afterOnClickAction = { pinAnalytics().trackPinSetupInteraction(currentPinInputMessage.name, KeyPadLabel.INSTANCE) }
    }

    override fun onPinInputChanged(pinValue: String) {
        // Values the validator rejects are ignored, so the presenter never sees them.
        if (pinValidator.validate(pinValue)) presenter.doPinSetup(pinValue)
    }

    override fun showEnterPin() {
        // Clears the previous digits so the user starts the new entry empty.
        pinView.animate(PinView.AnimationType.CLEAR_INPUT)
        setPinInputMessage(PIN_ENTER)
    }

    override fun showReenterPin() {
        pinView.animate(PinView.AnimationType.CLEAR_INPUT)
        setPinInputMessage(PIN_RE_ENTER)
    }

    override fun showPinSettled() {
        setPinInputMessage(PIN_SETTLED)
    }

    override fun showPinDoesNotMatch() {
        // The mismatch label is set before the shake, so the shake plays under the new text.
        setPinInputMessage(PIN_NO_MATCH)
        pinView.animate(PinView.AnimationType.INPUT_SHAKE)
    }

    override fun showFailureSettingUpPin() {
        setPinInputMessage(PIN_SETUP_FAILURE)
    }

    /**
     * Single point where the message changes, so the stored message, the label and the button stay
     * in step.
     */
    private fun setPinInputMessage(pinInputMessage: PinInputMessage) {
        currentPinInputMessage = pinInputMessage
        pinView.setPinInputLabel(pinInputMessage)
        updateCtaForMessage(pinInputMessage)
        // Only the settled state plays the success animation and removes the keyboard.
        if (pinInputMessage == PIN_SETTLED) {
            pinView.animate(PinView.AnimationType.SUCCESS)
            // Animate the keyboard out and hide it once the animation ends
            val keyboardView: NumericKeyboardView = pinNumericKeyboard
            // Stops any animation still running on the keyboard so that the exit animation starts
            // cleanly.
            keyboardView.clearAnimation()
            keyboardView.layoutAnimation = AnimationUtils.loadLayoutAnimation(keyboardView.context, R.anim.keyboard_out_animation)
            keyboardView.layoutAnimationListener = KeyboardLayoutAnimationListener(keyboardView)
            keyboardView.startLayoutAnimation()
        }
    }

    /**
     * For example, PIN_NO_MATCH shows "try again", while both end states show "ok"; any other
     * message hides the button.
     */
    private fun updateCtaForMessage(pinInputMessage: PinInputMessage) {
        when (pinInputMessage) {
            PIN_ENTER, PIN_RE_ENTER -> setCtaText(R.string.pin_cancel)
            PIN_NO_MATCH -> setCtaText(R.string.pin_try_again)
            PIN_SETTLED -> setCtaText(R.string.pin_ok)
            PIN_SETUP_FAILURE -> setCtaText(R.string.pin_ok)
            else -> pinCta.visibility = View.GONE
        }
    }

    private fun setCtaText(@StringRes stringRes: Int) {
        // Made visible first, because an earlier message may have hidden the button.
        pinCta.visibility = View.VISIBLE
        pinCta.setText(stringRes)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context is checked first, so an implementing activity takes precedence over the
        // target fragment.
        when {
            this.context is PinSetupListener -> pinSetupListener = this.context as PinSetupListener
            else -> {
                if (targetFragment is PinSetupListener) {
                    pinSetupListener = targetFragment as PinSetupListener
                } else {
                    Log.w(PinSetupFragment::class.java.simpleName, "The view using this fragment does not " +
                            "implement the ${PinSetupListener::class.java}")
                    // A no-op proxy lets the presenter call the listener without null checks when
                    // no host implements it.
                    pinSetupListener = NoOpProxies.noOpOf(PinSetupListener::class.java)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        TraceMachine.startTracing("PinSetupFragment")
        TraceMachine.enterMethod(null, "PinSetupFragment#onCreate", null)
        super.onCreate(savedInstanceState)
        val pinAnalytics: PinAnalyticsTracker = pinAnalytics()
        // The first call in the process builds the repository lazily and runs the migration from
        // the encrypted store to the hashed store on this thread.
        val pinRepository = PinLoginRepositoryInjector.pinLoginRepository()
        // Relies on onAttach having already set pinSetupListener; otherwise the lateinit access
        // throws.
        presenter = PinSetupPresenter(this, pinSetupListener, pinAnalytics, pinRepository)
        TraceMachine.exitMethod()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        TraceMachine.enterMethod(null, "PinSetupFragment#onCreateView", null)
        val inflate = inflater.inflate(R.layout.fragment_pin_setup, container, false)
        TraceMachine.exitMethod()
        return inflate
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(SAVED_PIN_INPUT_MESSAGE, currentPinInputMessage)
        // Saves the PIN held by the presenter so that a first entry survives recreation during
        // re-entry.
        outState.putString(SAVED_PIN, presenter.pin)
    }

    override fun onDetach() {
        super.onDetach()
        // After detach, any later listener calls made through this fragment go to a no-op.
        pinSetupListener = NoOpProxies.noOpOf(PinSetupListener::class.java)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Keys under which the fragment saves its state.
     */
    companion object {
        /**
         * Bundle keys shared by onSaveInstanceState and onViewCreated.
         */
        private const val SAVED_PIN_INPUT_MESSAGE = "savedPinInputMessage"
        private const val SAVED_PIN = "savedPin"
    }
}
