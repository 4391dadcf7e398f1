/*
 * Contract for keeping a username, ticket and password as one credentials record, with ways to
 * clear each part.
 */
package account.session;

import com.tormebex.account.mvp.model.LoginCredentials;

import org.jetbrains.annotations.NotNull;

public interface CredentialStore
{
    String getUsername();

    void setUsername(@NotNull String username);

    String getTicket();

    void clearTicket();

    boolean hasCredentials();

    LoginCredentials getCredentials();

    void storeCredentials(LoginCredentials credentials);

    void clearPassword();

    void removeCredentials();
}
