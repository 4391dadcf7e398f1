/*
 * Holds a single PinCallbacks reference fixed at construction, exposed as a public final field.
 */
package account.view;

import account.ui.login.PinCallbacks;

public class ActionsHolder {

    public final PinCallbacks actions;

    public ActionsHolder(PinCallbacks actions) {
        this.actions = actions;
    }
}
