/*
 * Saves the credentials of each successful login into the given credential store; failures fall
 * through to the inherited empty method and store nothing.
 */
package app.login.events.callbacks;

import account.session.CredentialStore;
import com.tormebex.account.mvp.model.LoginCredentials;
import org.jetbrains.annotations.NotNull;

public final class LoginCredentialsSaver extends NoOpLoginCallback {

    public final CredentialStore credentialsStore;

    public LoginCredentialsSaver(@NotNull CredentialStore credentialsStore) {
        this.credentialsStore = credentialsStore;
    }

    @Override
    public void onLoggedIn(@NotNull LoginCredentials credentials) {
        credentialsStore.storeCredentials(credentials);
    }
}
