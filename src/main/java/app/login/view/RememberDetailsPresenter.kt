/*
 * Passes the request to show the remember-details dialog on to a LoginDialogBuilder, together with
 * the context and a storer callback that the dialog can call with the credentials and a
 * LoginPreference. The secondary constructor sets the builder to AlertRememberDetailsDialogBuilder
 * and uses the activity as the Context.
 */
package app.login.view

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.login.view.dialog.AlertRememberDetailsDialogBuilder
import app.login.view.dialog.LoginDialogBuilder
import com.tormebex.account.mvp.model.LoginCredentials
import com.tormebex.login.preferences.model.LoginPreference

class RememberDetailsPresenter(
    private val context: Context,
    private val rememberDetailsDialogBuilder: LoginDialogBuilder,
    private val loginCredentialsStorer: (loginCredentials: LoginCredentials, loginPreference: LoginPreference) -> Unit
) : RememberDetailsView {

    constructor(activity: AppCompatActivity, credentialsStorer: (loginCredentials: LoginCredentials,
                                                   loginPreference: LoginPreference) -> Unit) : this(
        activity,
        AlertRememberDetailsDialogBuilder(),
        credentialsStorer
    )

    override fun showRememberDetailsDialog(loginCredentials: LoginCredentials) {
        // Storing is left to the builder, which receives the storer unchanged.
        rememberDetailsDialogBuilder.buildDialog(
            context,
            loginCredentials,
            loginCredentialsStorer
        )
    }
}
