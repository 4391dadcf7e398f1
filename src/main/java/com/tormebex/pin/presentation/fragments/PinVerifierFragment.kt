/*
 * Runs the PIN login screen by wiring the numeric keyboard, the PIN view and the two option
 * buttons to a PinPresenter. The presenter calls back through the PinView2 methods, which switch
 * widget visibility, labels and animations. Final outcomes (verified, manual login, account
 * recovery) are posted to a PinViewModel shared with the host activity, which also pushes PIN
 * state back in through pinStateAction. PIN state survives recreation by being saved from
 * presenter.pinState and restored into the presenter.
 */
package com.tormebex.pin.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.core.pin.R
import app.common.PinAnalyticsHolder
import app.core.pin.di.modules.PinAttempts
import app.core.pin.di.modules.PinServices
import app.core.pin.di.modules.PinValidators
import app.pin.ui.dialog.LoginChangeDialogFragment
import app.pin.ui.presenter.PinPresenter
import app.pin.ui.view.PinView2
import app.pin.ui.viewmodel.PinViewModel
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import com.tormebex.pin.presentation.model.PinInputMessage
import com.tormebex.pin.presentation.model.PinState
import com.tormebex.pin.presentation.widgets.AnimatedPinInput
import com.tormebex.pin.presentation.widgets.NumericKeyboardView
import com.tormebex.pin.presentation.widgets.PinView

/**
 * Acts both as the presenter's view (PinView2) and as the listener that the confirmation dialogs
 * and the PIN view report back to.
 */
@Instrumented
class PinVerifierFragment : Fragment(),
        LoginChangeDialogFragment.LoginChangeListener, PinView2, PinView.PinInputListener, TraceFieldInterface {

    /**
     * Obtained with the activity as scope, so the activity and any sibling fragment see the same
     * instance and its posted events.
     */
    private lateinit var sharedPinViewModel: PinViewModel
    /**
     * Built anew in every onViewCreated; it owns the current PinState that is saved and restored
     * here.
     */
    private lateinit var presenter: PinPresenter
    private lateinit var pinInput: AnimatedPinInput
    private lateinit var pinNumericKeyboard: NumericKeyboardView
    private lateinit var manualLogin: Button
    private lateinit var forgotDetails: Button
    private lateinit var pinView: PinView
    private lateinit var pinLoginOptions: View
    private lateinit var pinProgress: ProgressBar


    override fun _nr_setTrace(trace: Trace) {
    }

    override fun onManualLoginConfirmed() {
        triggerManualLogin()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        pinInput = view.findViewById(R.id.pinInput)
        pinNumericKeyboard = view.findViewById(R.id.pinNumericKeyboard)
        manualLogin = view.findViewById(R.id.manualLogin)
        forgotDetails = view.findViewById(R.id.forgotDetails)
        pinView = view.findViewById(R.id.pinView)
        pinLoginOptions = view.findViewById(R.id.pinLoginOptions)
        pinProgress = view.findViewById(R.id.pinProgress)

        pinNumericKeyboard.updateSelectionIn(pinInput)
        pinNumericKeyboard.afterOnClickAction = {
            presenter.onPinInputTriggered()
        }

        manualLogin.setOnClickListener {
            presenter.askForManualLogin()
        }

        forgotDetails.setOnClickListener {
            presenter.askForAccountRecovery()
        }

        pinView.pinInputListener = this

        presenter = PinPresenter(
                this,
                PinServices.pinVerifier(),
                PinValidators.configuredPinValueValidator(),
                PinAttempts.maxPinLoginAttemptsCheck(),
                PinAnalyticsHolder.pinAnalytics())

        // The view model is keyed to the activity, so a fragment without an activity cannot build
        // it and throws here.
        sharedPinViewModel = ViewModelProviders.of(this.activity
                ?: throw Exception("Invalid Activity - could not initialize view model"))
                .get(PinViewModel::class.java)
        // Observing with the view's lifecycle as owner removes the observer when the view is
        // destroyed.
        sharedPinViewModel.pinStateAction.observe(viewLifecycleOwner, Observer { uiModel ->
            uiModel?.let {
                // A null model from the LiveData is ignored rather than passed on.
                presenter.updatePinState(it.pinState)
            }
        })

        // On first creation the presenter checks the attempt limit and may switch straight to
        // manual login. On recreation the state written in onSaveInstanceState is reused instead,
        // and the non-null cast fails if that key is absent.
        if (savedInstanceState == null) {
            presenter.triggerManualLoginWhenMaxPinAttemptsHasBeenReached()
        } else {
            val restoredPinState = savedInstanceState.getSerializable(SAVED_PIN_LOGIN_STATE_KEY) as PinState
            presenter.updatePinState(restoredPinState)
        }
    }

    /**
     * Every change is forwarded; the presenter decides whether the value is complete enough to
     * validate.
     */
    override fun onPinInputChanged(pinValue: String) {
        presenter.processPinInput(pinValue)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written under the same key that onViewCreated reads on recreation.
        outState.putSerializable(SAVED_PIN_LOGIN_STATE_KEY, presenter.pinState)
    }

    /**
     * Evaluates to null and shows nothing when the fragment is not attached to an activity.
     */
    fun showConfirmationDialog(dialog: LoginChangeDialogFragment) =
        this.activity?.let {
            dialog.show(it.supportFragmentManager, "loginConfirmationDialogFragment")
        }

    /**
     * The options row is made INVISIBLE rather than GONE, so it keeps its layout space and the
     * screen does not shift when it returns in showFailure.
     */
    override fun showProgress() {
        pinNumericKeyboard.visibility = View.GONE
        pinView.hidePinInput()
        pinLoginOptions.visibility = View.INVISIBLE
        pinProgress.visibility = View.VISIBLE
        pinView.setPinInputLabel(PinInputMessage.PIN_LOGGING_IN)
    }

    override fun clearMessage() {
        pinView.clearPinInputLabel()
    }

    override fun showSuccess() {
        pinNumericKeyboard.visibility = View.GONE
        pinProgress.visibility = View.GONE
        pinLoginOptions.visibility = View.INVISIBLE
        pinView.showPinInput()
        pinView.animate(PinView.AnimationType.SUCCESS)
        pinView.setPinInputLabel(PinInputMessage.PIN_SUCCESS)
    }

    /**
     * Brings back the keyboard and login options that showProgress hid, so the user can enter the
     * PIN again.
     */
    override fun showFailure() {
        pinProgress.visibility = View.GONE
        pinView.hidePinInputLabel()
        pinView.showPinInput()
        pinView.animate(PinView.AnimationType.SHOW_PIN)
        pinNumericKeyboard.visibility = View.VISIBLE
        pinLoginOptions.visibility = View.VISIBLE
    }

    override fun showPinEnter() {
        pinView.showPinInput()
        pinView.animate(PinView.AnimationType.CLEAR_INPUT)
        pinView.setPinInputLabel(PinInputMessage.PIN_ENTER)
        pinNumericKeyboard.visibility = View.VISIBLE
    }

    override fun requestValidation() {
        // The validation request is posted to the UI thread because it reads the widget's current
        // PIN; nothing runs if the fragment is detached.
        this@PinVerifierFragment.activity?.runOnUiThread {
            presenter.processPinInput(pinInput.pin)
        }
    }

    override fun showPinVerified() {
        // The view model is notified only from the animation's end callback, so observers react
        // after the success animation has played.
        pinView.animate(PinView.AnimationType.SUCCESS) {
            sharedPinViewModel.postPinVerified()
        }
    }

    override fun showPinIncorrect() {
        pinNumericKeyboard.visibility = View.GONE
        pinView.setPinInputLabel(PinInputMessage.PIN_INCORRECT_MANUAL_LOGIN)
        pinView.animate(PinView.AnimationType.ERROR)
    }

    override fun showPinRetryWithShake() {
        // Retry is chained after the shake ends, so the input is cleared and relabelled only once
        // the shake animation is done.
        pinView.animate(PinView.AnimationType.INPUT_SHAKE) {
            showPinRetry()
        }
    }

    override fun showPinRetry() {
        pinView.animate(PinView.AnimationType.CLEAR_INPUT)
        pinView.setPinInputLabel(PinInputMessage.PIN_INCORRECT_TRY_AGAIN)
    }


    override fun showManualLoginQuestion() {
        val fragment = LoginChangeDialogFragment.manualLoginQuestionDialog()
        // The request code lets the dialog's result be told apart from the account recovery
        // dialog, which uses a different code.
        fragment.setTargetFragment(this, MANUAL_LOGIN_DIALOG_REQUEST_CODE)

        showConfirmationDialog(fragment)
    }

    override fun showAccountRecoveryQuestion() {
        val fragment = LoginChangeDialogFragment.accountRecoveryQuestionDialog()
        fragment.setTargetFragment(this, ACCOUNT_RECOVERY_REQUEST_CODE)

        showConfirmationDialog(fragment)
    }

    override fun onAccountRecoveryConfirmed() {
        sharedPinViewModel.postAccountRecovery()
    }

    /**
     * Reached both from the presenter and from a confirmed manual login dialog via
     * onManualLoginConfirmed.
     */
    override fun triggerManualLogin() {
        sharedPinViewModel.postManualLogin()
    }


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Brackets the inflation in a trace segment; exitMethod must be called before returning so
        // the segment is closed.
        TraceMachine.enterMethod(null, "PinVerifierFragment#onCreateView", null)
        val view = inflater.inflate(R.layout.fragment_pin_verifier, container, false)
        TraceMachine.exitMethod()
        return view
    }

    companion object {

        private const val SAVED_PIN_LOGIN_STATE_KEY = "savedPinLoginState"
        private const val ACCOUNT_RECOVERY_REQUEST_CODE = 808080
        private const val MANUAL_LOGIN_DIALOG_REQUEST_CODE = 909090
    }

}
