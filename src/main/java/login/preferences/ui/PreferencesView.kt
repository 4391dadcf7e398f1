/*
 * Combines the account view with the preference-change callback and gives four view callbacks
 * empty bodies, so PreferenceDialogPresenter does not need to override them.
 */
package login.preferences.ui

import account.dialog.PreferenceChangeListener

interface PreferencesView : account.ui.login.PreferencesView, PreferenceChangeListener {

    override fun checkPreference(preferenceIndex: Int, labelIndex: Int) {
        // No op
    }

    override fun hidePreferences(preferenceIndexes: MutableList<Int>) {
        // No Op
    }

    override fun initializePreferences(loginPreferences: MutableList<Int>) {
        // No Op
    }

    override fun showPinSetupFlow() {
        // No Op
    }
}
