/*
 * Opens the confirmation and re-enter dialogs that a PreferenceSelector asks for, and turns a
 * choice made in them into a preference change. The selector gets this presenter as its view. Each
 * show method opens a dialog under one shared tag and wires it to the internal listener. When a
 * dialog reports a choice, that listener passes it to the selector, publishes, tells any external
 * listener and detaches the dialogs.
 */
package login.preferences.ui

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.tormebex.R
import app.account.crypto.factory.CryptographerCheckerFactory
import account.dialog.LoginPreferenceDialog
import account.dialog.PreferenceChangeListener
import account.dialog.ReEnterCredentialsDialog
import app.account.factory.LoginSettings
import account.provider.AccountConfigurator
import account.view.PreferenceSelector
import app.listener.Cleanable
import app.listener.PreferenceMarker
import app.listener.PreferencePublisher
import com.tormebex.login.preferences.model.LoginPreference

class PreferenceDialogPresenter(
    private val supportFragmentManager: FragmentManager,
    private val loginPreferencesPublisher: PreferencePublisher
) : PreferenceMarker, PreferencesView, Cleanable {

    /**
     * This runs before the properties declared below are initialised, because Kotlin runs
     * initialisers and init blocks in declaration order.
     */
    init {
        loginPreferencesPublisher.observePreferenceChange()
    }

    /**
     * Only dialogs use this listener. Unlike onPreferenceChangedTo, it also notifies the external
     * listener and detaches the dialogs after publishing.
     */
    private val preferenceChangeListener: PreferenceChangeListener = object : PreferenceChangeListener {
        override fun onPreferenceChangedTo(preference: Int) {
            accountPreferencesController.handlePreferenceChange(preference)
            loginPreferencesPublisher.publish()
            externalLoginPreferenceChangeListener?.onPreferenceChangedTo(preference)
            clearDialogs()
        }
    }

    /**
     * Stays null until setOnPreferenceChangeListener is called; until then the safe call skips
     * notification.
     */
    private var externalLoginPreferenceChangeListener: PreferenceChangeListener? = null

    /**
     * The selector receives this presenter as its first argument while the presenter is still
     * being constructed.
     */
    private val accountPreferencesController: PreferenceSelector = PreferenceSelector(
        this,
        LoginSettings.loginPreferenceRepository(),
        CryptographerCheckerFactory.cryptographerChecker(),
        AccountConfigurator.accountConfiguration()
    )

    /**
     * This listener replaces the real one on a dialog, so any later callback from that dialog does
     * nothing.
     */
    private object NoOpPreferenceChangeListener : PreferenceChangeListener {
        override fun onPreferenceChangedTo(preference: Int) {
            // Not needed. This is a Null Obj.
        }
    }

    private var confirmationDialog: account.dialog.LoginPreferenceDialog? = null
    private var reEnterDialog: ReEnterCredentialsDialog? = null

    /**
     * Takes the enum form and maps it before handing it over; for example, ordinal 2 reaches the
     * selector as 1. Unlike the Int path, this does not publish.
     */
    fun onLoginPreferenceChanged(loginPreference: LoginPreference) {
        accountPreferencesController.handlePreferenceChange(loginPreference.toAccountLoginPreference())
    }

    /**
     * The Int path applies the change and publishes, but it neither notifies the external listener
     * nor detaches the dialogs.
     */
    override fun onPreferenceChangedTo(preference: Int) {
        accountPreferencesController.handlePreferenceChange(preference)
        loginPreferencesPublisher.publish()
    }

    override fun showReEnterCredentialsDialog(preferenceIndex: Int) =
        showReEnterDialog(
            R.string.account_dialog_title_credentials,
            3,
            preferenceIndex
        )

    /**
     * Only the latest re-enter dialog is remembered. For example, showReEnterPasswordDialog(4)
     * opens one with type 2 and index 4, while the username variant passes 1 for both.
     */
    private fun showReEnterDialog(titleResId: Int, dialogType: Int, preferenceIndex: Int) {
        val reEnterDialog = ReEnterCredentialsDialog.newInstance(titleResId, dialogType, preferenceIndex)
        reEnterDialog.preferenceListener = preferenceChangeListener
        reEnterDialog.setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.DialogTheme
        )
        reEnterDialog.show(supportFragmentManager, DIALOG_TAG)
        this.reEnterDialog = reEnterDialog
    }

    override fun showReEnterPasswordDialog(preferenceIndex: Int) =
        showReEnterDialog(
            R.string.account_dialog_title_password,
            2,
            preferenceIndex
        )

    override fun showReEnterUsernameDialog() =
        showReEnterDialog(
            R.string.account_dialog_title_username,
            1,
            1
        )

    override fun showConfirmationDialog(
        titleResId: Int,
        descriptionResId: Int,
        confirmedPreference: Int
    ) {
        val dialog = account.dialog.LoginPreferenceDialog.newInstance(
            titleResId,
            descriptionResId,
            confirmedPreference
        )

        dialog.listener = preferenceChangeListener
        dialog.show(supportFragmentManager, DIALOG_TAG)
        this.confirmationDialog = dialog
    }

    override fun cleanListeners() {
        clearDialogs()
    }

    /**
     * The dialogs are not dismissed here. Their listeners are swapped for the no-op one and the
     * references are dropped, so a choice made afterwards is ignored.
     */
    private fun clearDialogs() {
        confirmationDialog?.listener = NoOpPreferenceChangeListener
        confirmationDialog = null
        reEnterDialog?.preferenceListener = NoOpPreferenceChangeListener
        reEnterDialog = null
    }

    /**
     * Replaces any earlier listener; it hears only choices made in the dialogs.
     */
    fun setOnPreferenceChangeListener(loginPreferenceChangedListener: PreferenceChangeListener) {
        externalLoginPreferenceChangeListener = loginPreferenceChangedListener
    }

    companion object {
        /**
         * The same tag is used for both dialog kinds.
         */
        private const val DIALOG_TAG = "LPCD"
    }
}
