/*
 * Shows an alert asking the user to set up a PIN and hands each answer to a presenter, which gets
 * this fragment as its NavigationHandle. Yes starts the setup flow, no records that the prompt
 * should not be shown again, and cancelling reports a cancelled request. close() finishes the host
 * activity, and goToPinSetup() opens PinSetupActivity.
 */
package account.pin.dialog

import account.pin.presenter.PinSetupPresenter2
import account.pinsetup.view.NavigationHandle
import account.provider.loginPreferenceSwitcher
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.actions.dispatch.ActivityLauncher
import app.pin.di.PinSetupRequestFactory
import com.tormebex.account.pinlogin.activities.PinSetupActivity
import pin.resources.R

class PinSetupRequestDialogFragment : DialogFragment(), NavigationHandle {

  private val activityLauncher: ActivityLauncher = ActivityLauncher(PinSetupActivity::class.java)

  private val presenter: PinSetupPresenter2 =
    PinSetupPresenter2(
        this, PinSetupRequestFactory.pinSetupRequestRepository(), loginPreferenceSwitcher()
    )

  override fun close() {
    activity?.finish()
  }

  override fun goToPinSetup() {
    // When the fragment is detached, context is null and nothing is launched.
    context?.let { activityLauncher.launchWebAction(it, null) }
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return AlertDialog.Builder(requireContext())
        .setTitle(R.string.pin_setup_request_title)
        .setMessage(R.string.pin_setup_request_message)
        .setPositiveButton(
            R.string.pin_yes
        ) { _, _ -> presenter.startPinSetupFlow() }
        .setNegativeButton(
            R.string.pin_no_thanks
        ) { _, _ -> presenter.doNotShowAgain() }
        .create()
        .apply {
          // An outside touch cannot dismiss the prompt, so an answer has to come from one of the
          // buttons.
          setCanceledOnTouchOutside(false)
          setOnCancelListener { presenter.cancelPinSetupRequest() }
        }
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View? {
    // Turning off cancelation here also stops the back key from dismissing the prompt.
    isCancelable = false
    return super.onCreateView(inflater, container, savedInstanceState)
  }

}
