/*
 * Implements RememberDetailsView by doing nothing: no dialog is shown and nothing is stored.
 */
package app.login.view

import com.tormebex.account.mvp.model.LoginCredentials

class RememberDetailsNoOp: RememberDetailsView{
    override fun showRememberDetailsDialog(loginCredentials: LoginCredentials) {}
}
