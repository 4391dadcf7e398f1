/*
 * Hosts the PIN verification screen and hands its outcome to a PinLoginPresenter, which calls back
 * into the activity through the navigator, error and pin-state interfaces it implements. onCreate
 * puts a PinVerifierFragment in the container, builds the presenter from the launching intent's
 * extras, and subscribes to the PinViewModel. Its Verified, Reset and Locked events start PIN
 * login, credentials login or account recovery. Login failures appear as a retry snackbar or an
 * error dialog, and dismissing either reports back to the presenter. Navigation finishes the
 * activity after dispatching an action or starting the Intent wrapped by pinLoginIntent.
 */
package com.tormebex.account.pinlogin.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.snackbar.Snackbar
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.background.ApplicationStateMonitor
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import com.tormebex.account.R
import com.tormebex.account.model.whapi.ErrorData
import com.tormebex.pin.presentation.fragments.PinVerifierFragment
import com.tormebex.util.model.ExposedAction
import account.dialog.LoginErrorDialogFragment
import account.pin.presenter.PinLoginPresenter
import account.pin.snackbar.PinSnackbarCallback
import account.pinsetup.view.PinSetupNavigator
import account.login.PinStateTrigger
import account.provider.AccountConfigurator
import account.provider.AccountAnalyticsKt.accountPinAnalytics
import account.provider.autoLoginStrategy
import account.provider.authorizationWrappedActionFactory
import account.provider.invalidCredentialsActionFactory
import account.provider.loginPreferenceSwitcher
import app.actions.dispatch.DefaultDispatcher
import app.device.openInHomeActionFactory
import app.device.Providers
import app.event.EventObserver
import app.pin.ui.state.PinUiEvent
import app.pin.ui.state.PinUiModel
import app.pin.ui.viewmodel.PinViewModel

@Instrumented
class PinLoginActivity :
    AppCompatActivity(),
    PinSetupNavigator,
    LoginErrorDialogFragment.LoginErrorActionListener,
    PinSnackbarCallback.PinSnackbarDismissListener,
    PinStateTrigger,
    TraceFieldInterface {
    private lateinit var presenter: PinLoginPresenter
    private lateinit var sharedPinViewModel: PinViewModel
    private lateinit var pinVerifierFragment: PinVerifierFragment
    private val actionDispatcher: DefaultDispatcher = Providers.vibratorProvider

    // Required by TraceFieldInterface
    override fun _nr_setTrace(trace: Trace?) {}

    private class RetryClickListener(private val snackbar: Snackbar, private val activity: PinLoginActivity) : View.OnClickListener {

        override fun onClick(view: View) {
            // Detached first because tapping a snackbar action also dismisses it; without this,
            // onPinSnackbarDismissed would report loginErrorDismissed on top of the retry.
            snackbar.removeCallback(activity.snackbarCallback)
            activity.presenter.startLogin()
        }
    }

    /**
     * Property initializer, so the account configuration is read when the activity object is
     * constructed, before onCreate.
     */
    private val loginErrors = AccountConfigurator.accountConfiguration().whapiConfiguration.loginErrors
    /**
     * One callback instance is shared by every snackbar shown, so the retry listener and the
     * dismiss handler can remove exactly the callback that was added.
     */
    private val snackbarCallback = PinSnackbarCallback(this)

    override fun navigate(action: ExposedAction?) {
        // Runs on the main thread whichever thread the presenter calls from; finish runs even when
        // the action is null.
        runOnUiThread {
            action?.let {
                actionDispatcher.dispatch(it, this)
            }
            finish()
        }
    }

    override fun navigateUsingPredefinedAction() {
        runOnUiThread {
            // Starts the Intent wrapped by the Intent-taking pinLoginIntent; the presenter learns
            // whether that extra exists through its last constructor argument.
            startActivity(intent.getParcelableExtra(EXTRA_INTENT_ACTION))
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        TraceMachine.startTracing("PinLoginActivity")
        TraceMachine.enterMethod(null, "PinLoginActivity#onCreate", null)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pin_login)
        pinVerifierFragment = PinVerifierFragment()
        supportFragmentManager.beginTransaction().replace(R.id.container, pinVerifierFragment).commit()
        // This activity is passed twice, as navigator and as pin-state trigger. The recovery link
        // falls back to an empty string when it is not configured. The exposed action is null when
        // the activity was launched through the Intent-taking builder.
        presenter = PinLoginPresenter(
            this,
            autoLoginStrategy("pin page auto-login"),
            openInHomeActionFactory(),
            authorizationWrappedActionFactory(),
            invalidCredentialsActionFactory(),
            loginPreferenceSwitcher(),
            AccountConfigurator.accountConfiguration().linksConfiguration.accountRecovery ?: "",
            loginErrors,
            this,
            accountPinAnalytics(),
            intent.getSerializableExtra(EXTRA_EXPOSED_ACTION) as ExposedAction?,
            intent.hasExtra(EXTRA_INTENT_ACTION)
        )
        // Scoped to this activity, so the same instance survives configuration changes and is
        // returned to anything that requests it with this activity as owner.
        sharedPinViewModel = ViewModelProviders.of(this).get(PinViewModel::class.java)
        sharedPinViewModel.pinEvent.observe(this, EventObserver { pinUiEvent ->
            when (pinUiEvent) {
                is PinUiEvent.Verified -> presenter.startLogin()
                is PinUiEvent.Reset -> presenter.startCredentialsLogin()
                is PinUiEvent.Locked -> presenter.startAccountRecovery()
            }
        })
        TraceMachine.exitMethod()
    }

    /**
     * Confirming the dialog does nothing here; only a dismissal reaches the presenter.
     */
    override fun onErrorConfirmed() {
    }

    override fun onErrorDismissed() {
        presenter.loginErrorDismissed()
    }

    /**
     * Reached when the snackbar times out or is swiped away; the retry path has already removed
     * the callback, so a retry tap does not arrive here.
     */
    override fun onPinSnackbarDismissed(transientBottomBar: Snackbar?, event: Int) {
        transientBottomBar?.removeCallback(snackbarCallback)
        presenter.loginErrorDismissed()
    }

    /**
     * Anchored to R.id.container for LENGTH_LONG, with a try-again action that restarts login
     * through RetryClickListener.
     */
    override fun showDefaultLoginErrorMessage() {
        val snackbar = Snackbar.make(
            findViewById<FrameLayout>(R.id.container),
            R.string.account_failureLoggingIn,
            Snackbar.LENGTH_LONG
        )
        snackbar
            .setAction(R.string.pin_try_again, RetryClickListener(snackbar, this))
            .addCallback(snackbarCallback)
            .show()
    }

    /**
     * Used for failures that carry ErrorData; the tag lets the fragment manager find the dialog
     * again.
     */
    override fun showWhapiLoginErrorMessage(errorData: ErrorData) {
        LoginErrorDialogFragment.loginErrorDialog(errorData)
            .show(supportFragmentManager, "loginErrorDialogFragment")
    }

    /**
     * The presenter's pin state goes through the view model rather than straight to the fragment.
     */
    override fun triggerPinStateAction(pinUiModel: PinUiModel) {
        sharedPinViewModel.postPinStateAction(pinUiModel)
    }

    override fun onStart() {
        super.onStart()
        // Start and stop are reported in matching pairs to the application state monitor.
        ApplicationStateMonitor.getInstance().activityStarted()
    }

    override fun onStop() {
        super.onStop()
        ApplicationStateMonitor.getInstance().activityStopped()
    }

    companion object {

        private const val EXTRA_INTENT_ACTION = "extra_intent_action"

        private const val EXTRA_EXPOSED_ACTION = "extra_exposed_action"

        /**
         * Wraps another Intent so that navigateUsingPredefinedAction can start it later.
         * setPackage keeps the launch within this app, and NEW_TASK allows starting it from a
         * non-activity context.
         */
        @JvmStatic
        fun pinLoginIntent(context: Context, intent: Intent): Intent {
            return Intent(context, PinLoginActivity::class.java).apply {
                setPackage(context.packageName)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra(EXTRA_INTENT_ACTION, intent)
            }
        }

        /**
         * The action defaults to null and is read back in onCreate with getSerializableExtra, so a
         * null value reaches the presenter as null.
         */
        @JvmStatic
        fun pinLoginIntent(context: Context, action: ExposedAction? = null): Intent {
            return Intent(context, PinLoginActivity::class.java).apply {
                setPackage(context.packageName)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra(EXTRA_EXPOSED_ACTION, action)
            }
        }
    }
}
