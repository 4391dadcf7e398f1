/*
 * Shows a non-cancellable AlertDialog that asks whether to remember login details, using text from
 * RegistrationDefaults.empty. Confirming passes the credentials to the storer with
 * LoginPreference.AUTO_LOGIN and then closes the dialog. Declining only closes it, so nothing is
 * stored. The storer and the credentials are held inside the confirm listener until the click.
 */
package app.login.view.dialog

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.login.registration.defaults.RegistrationDefaults
import com.tormebex.account.mvp.model.LoginCredentials
import com.tormebex.login.preferences.model.LoginPreference

class AlertRememberDetailsDialogBuilder: LoginDialogBuilder {
    override fun buildDialog(
        context: Context, loginCredentials: LoginCredentials,
        loginCredentialsStorer: (loginCredentials: LoginCredentials,
                                 loginPreference: LoginPreference) -> Unit
    ) {
        // The text comes from the shared RegistrationDefaults.empty value, so it follows whatever
        // is currently assigned there.
        val translations = RegistrationDefaults.empty
        val builder = AlertDialog.Builder(context)
        builder.apply {
            // Back presses and outside taps cannot close the dialog, so the user has to choose one
            // of the two buttons.
            setCancelable(false)
            setMessage(translations.rememberDetails)
            setPositiveButton(translations.confirm,
                OnConfirmClickListener(context, loginCredentialsStorer, loginCredentials))
            setNegativeButton(translations.decline, OnDeclineClickListener)
        }.create().show()
    }

    class OnConfirmClickListener(
        context: Context,
        private val storer: (loginCredentials: LoginCredentials, loginPreference: LoginPreference) -> Unit,
        private val credentials: LoginCredentials
    ) : DialogInterface.OnClickListener  {
        override fun onClick(di: DialogInterface, which: Int) {
            // The preference is always AUTO_LOGIN; the dialog offers no other stored choice.
            storer(credentials, LoginPreference.AUTO_LOGIN)
            di.dismiss()
        }
    }


    /**
     * It keeps no state, so one shared instance serves every dialog.
     */
    object OnDeclineClickListener: DialogInterface.OnClickListener  {
        override fun onClick(di: DialogInterface, which: Int) {
            di.dismiss()
        }
    }
}
