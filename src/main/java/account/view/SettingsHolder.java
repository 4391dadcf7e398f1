/*
 * Holds one AccountCallbacks reference, fixed at construction and exposed as a public final field.
 */
package account.view;

import account.ui.login.AccountCallbacks;

public class SettingsHolder {

    public final AccountCallbacks viewState;

    public SettingsHolder(AccountCallbacks viewState) {
        this.viewState = viewState;
    }
}
