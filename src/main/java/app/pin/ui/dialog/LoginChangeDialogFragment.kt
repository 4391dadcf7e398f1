/*
 * Shows a yes/no confirmation before the login method changes, and reports a "yes" to a listener
 * in one of two ways, depending on which factory built the dialog. Each factory stores an
 * operation type in the arguments bundle, and onCreate reads it back into a field. onAttach picks
 * the listener from the host context or the target fragment, and the positive button dispatches on
 * the stored type. onDetach replaces the listener, so a click that arrives after detach no longer
 * reaches the old host.
 */
package app.pin.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.DialogFragment
import app.convert.NoOpProxies
import app.pin.R
import com.newrelic.agent.android.tracing.TraceMachine
import androidx.appcompat.app.AlertDialog

/**
 * A confirmation dialog fragment asking to the user if he wants to perform a login change.
 */
class LoginChangeDialogFragment : DialogFragment() {

    /**
     * The positive button handles only these two type values; any other value stored under
     * ARG_OPERATION_TYPE makes "yes" just close the dialog.
     */
    companion object {
        private const val TYPE_MANUAL_LOGIN = 0
        private const val TYPE_FORGOT_PIN = 1
        private const val ARG_OPERATION_TYPE = "operationType"

        /**
         * Create an instance of [LoginChangeDialogFragment] to ask for a manual login.
         */
        @JvmStatic
        fun manualLoginQuestionDialog() =
            LoginChangeDialogFragment().apply {
                // The type goes into arguments rather than a field because arguments stay with the
                // fragment when the system recreates it.
                arguments = Bundle().apply {
                    putInt(ARG_OPERATION_TYPE, TYPE_MANUAL_LOGIN)
                }

            }

        /**
         * Create an instance of [LoginChangeDialogFragment] to ask for an account recovery.
         */
        @JvmStatic
        fun accountRecoveryQuestionDialog() =
            LoginChangeDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_OPERATION_TYPE, TYPE_FORGOT_PIN)
                }
            }
    }

    /**
     * A Login change listener.
     */
    interface LoginChangeListener {

        /**
         * Confirm a manual login.
         */
        fun onManualLoginConfirmed()

        /**
         * Confirm an account recovery.
         */
        fun onAccountRecoveryConfirmed()
    }

    /**
     * 0 equals TYPE_MANUAL_LOGIN, so until onCreate runs, or when no argument is set, the dialog
     * acts as a manual-login question.
     */
    private var operationType = 0
    private lateinit var loginChangeListener: LoginChangeListener

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host context is checked before the target fragment, so if both implement the
        // listener, the host context receives the callbacks.
        loginChangeListener = when {
            getContext() is LoginChangeListener -> getContext() as LoginChangeListener
            targetFragment is LoginChangeListener -> targetFragment as LoginChangeListener
            else -> {
                Log.w(
                    LoginChangeDialogFragment::class.java.simpleName,
                    "The view using this fragment does not implement the ${LoginChangeListener::class.java}"
                )
                // Every branch assigns a value, so the lateinit field is always set once attach
                // completes and the button click never reads an uninitialized property.
                NoOpProxies.noOpOf(LoginChangeListener::class.java)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Builds the confirmation alert: message, "yes" action and "no thanks" dismissal
        return with(AlertDialog.Builder(requireContext())) {
            setMessage(R.string.pin_message_this_will_change_your_login_method)
            setPositiveButton(R.string.pin_yes) { _, _ ->
                when (operationType) {
                    TYPE_MANUAL_LOGIN -> loginChangeListener.onManualLoginConfirmed()
                    TYPE_FORGOT_PIN -> loginChangeListener.onAccountRecoveryConfirmed()
                }
            }
            // A null listener means "no thanks" only dismisses the dialog.
            setNegativeButton(R.string.pin_no_thanks, null)
            create()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The trace is entered before super.onCreate and exited only after the operation type is
        // read, so it covers the whole method.
        TraceMachine.startTracing("LoginChangeDialogFragment")
        TraceMachine.enterMethod(null, "LoginChangeDialogFragment#onCreate", null)

        super.onCreate(savedInstanceState)

        // A missing key makes getInt return 0, and missing arguments fall back to 0; both mean
        // TYPE_MANUAL_LOGIN.
        operationType = arguments?.getInt(ARG_OPERATION_TYPE) ?: 0

        TraceMachine.exitMethod()
    }

    override fun onDetach() {
        super.onDetach()
        // The field is reassigned rather than cleared, so it stays initialized for any click
        // handled after detach.
        loginChangeListener = NoOpProxies.noOpOf(LoginChangeListener::class.java)
    }

}
