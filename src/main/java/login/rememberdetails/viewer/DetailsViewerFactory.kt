/*
 * Chooses the remember-details view from a flag. When the flag is true it returns a presenter that
 * gets the activity and the credentials-storing function, otherwise a no-op view. Each call builds
 * a new instance.
 */
package login.rememberdetails.viewer

import app.login.view.RememberDetailsNoOp
import app.login.view.RememberDetailsPresenter
import app.login.view.RememberDetailsView
import com.tormebex.account.mvp.model.LoginCredentials
import com.tormebex.login.preferences.model.LoginPreference
import androidx.appcompat.app.AppCompatActivity

internal class DetailsViewerFactory(private val activity: AppCompatActivity,
                                    private val credentialsStorer: (LoginCredentials, LoginPreference) -> Unit,
                                    private val rememberDetailsEnabled: Boolean) {

    fun getDetailsViewer(): RememberDetailsView {
        return if (rememberDetailsEnabled) {
            RememberDetailsPresenter(activity, credentialsStorer)
        } else {
            RememberDetailsNoOp()
        }
    }
}
