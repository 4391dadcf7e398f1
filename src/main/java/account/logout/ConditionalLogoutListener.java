/*
 * On logout, removes stored credentials only when the stored login strategy value is 2; any other
 * value leaves them in place.
 */
package account.logout;

import account.session.CredentialStore;
import app.store.DefaultingStore;

import org.jetbrains.annotations.NotNull;

public final class ConditionalLogoutListener implements LogoutListener {

    public final DefaultingStore<Integer> stateSource;
    public final CredentialStore navigator;

    public ConditionalLogoutListener(@NotNull DefaultingStore<Integer> stateSource, @NotNull CredentialStore navigator) {
        this.stateSource = stateSource;
        this.navigator = navigator;
    }

    @Override
    public void onLoggedOut() {
        int loginStrategy = stateSource.retrieveOrDefault();
        // For example, a stored 0 or 1 skips removal, and only 2 triggers removeCredentials.
        if (loginStrategy == 2)
            navigator.removeCredentials();
    }
}
