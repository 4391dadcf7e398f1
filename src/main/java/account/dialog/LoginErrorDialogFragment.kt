/*
 * Shows an error dialog that cannot be cancelled, built from an ErrorData passed in the fragment
 * arguments, and tells the host when the dialog is dismissed. The companion factory stores the
 * ErrorData under the "errorData" key. onCreate reads it back, or builds a default with
 * placeholder title and body keys, and onCreateDialog passes it to ErrorDialogFactory. The
 * listener comes from the host context in onAttach. It is replaced by a no-op proxy when the host
 * does not implement it and again on detach, so onDismiss can call it without null checks.
 * onCreate is wrapped in trace enter and exit calls.
 */
package account.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.DialogFragment
import g.g.a.errors.ErrorDialogFactory
import app.convert.NoOpProxies
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import com.tormebex.account.model.whapi.ErrorData

@Instrumented
class LoginErrorDialogFragment : DialogFragment(), TraceFieldInterface {

    // Required by TraceFieldInterface
    override fun _nr_setTrace(nrTrace: Trace?) {}

    /**
     * Set in onCreate, which the fragment lifecycle runs before onCreateDialog, so the dialog
     * never reads it uninitialized.
     */
    private lateinit var errorData: ErrorData
    /**
     * Set in onAttach before any dismissal can happen, and swapped to a no-op in onDetach.
     */
    private lateinit var loginErrorActionListener: LoginErrorActionListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the interface gets a logged warning and a no-op proxy, so
        // later callbacks do nothing instead of failing a cast.
        loginErrorActionListener = if (context is LoginErrorActionListener) {
            context
        } else {
            Log.w(LoginConstants.TAG, "The $context does not implement ${LoginConstants.dialogClass}")
            NoOpProxies.noOpOf(LoginErrorActionListener::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        TraceMachine.startTracing("LoginErrorDialogFragment")
        try {
            TraceMachine.enterMethod(null, "LoginErrorDialogFragment#onCreate", null)
        } catch (e: NoSuchFieldError) {
            TraceMachine.enterMethod(null, "LoginErrorDialogFragment#onCreate", null)
        }

        super.onCreate(savedInstanceState)

        // Missing arguments or a missing key give null, which falls back to an ErrorData with
        // placeholder title and message keys; a fragment made without the factory still shows a
        // dialog.
        errorData = arguments?.getSerializable("errorData") as ErrorData? ?: ErrorData.ErrorBuilder().apply {
            title = "default_error_title"
            message = "default_error_body"
        }.build()
        TraceMachine.exitMethod()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val errorDialogFactory: ErrorDialogFactory = ErrorDialogFactory(requireContext())
        // The fragment flag controls back-press handling; the dialog's own flags also block
        // outside touches, so the dialog closes only through its own controls.
        isCancelable = false

        return errorDialogFactory.create(errorData).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the reference to the detached host keeps the fragment from holding that
        // context; a late dismissal then goes to the no-op.
        loginErrorActionListener = NoOpProxies.noOpOf(LoginErrorActionListener::class.java)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Every dismissal is reported through onErrorDismissed; this class does not call
        // onErrorConfirmed.
        loginErrorActionListener.onErrorDismissed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    interface LoginErrorActionListener {
        fun onErrorConfirmed()

        fun onErrorDismissed()
    }

    companion object {

        @JvmStatic
        fun loginErrorDialog(errorData: ErrorData): LoginErrorDialogFragment {
            val loginErrorDialogFragment = LoginErrorDialogFragment()
            val arguments = Bundle()

            arguments.putSerializable("errorData", errorData)

            loginErrorDialogFragment.arguments = arguments

            return loginErrorDialogFragment
        }
    }
}
