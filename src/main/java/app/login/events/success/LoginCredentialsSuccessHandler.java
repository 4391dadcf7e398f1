package app.login.events.success;

import account.api.model.PreferenceResponse;
import app.login.LoginAction;
import app.login.events.callbacks.LoginCallback;
import com.tormebex.account.mvp.model.LoginCredentials;
import org.jetbrains.annotations.NotNull;

/**
 * After the preference response, logs in again with the stored credentials with the returned ticket.
 */
public final class LoginCredentialsSuccessHandler implements LoginSuccessHandler<PreferenceResponse> {

    public final LoginCallback callback;
    public final LoginAction<LoginCredentials> loginService;
    public LoginCredentials credentials;

    public LoginCredentialsSuccessHandler(@NotNull LoginCallback callback,
                                          @NotNull LoginCredentials credentials,
                                          @NotNull LoginAction<LoginCredentials> loginService) {
        this.callback = callback;
        this.credentials = credentials;
        this.loginService = loginService;
    }

    @Override
    public void onSuccess(@NotNull PreferenceResponse response) {
        LoginCredentials.LoginCredentialsBuilder builder = LoginCredentials.toBuilder(credentials);
        // The copy carries the ticket the response returned; the credentials field is left as it was.
        builder.ticket = response.ticket;
        // The login reports its outcome to the given callback, not to this handler.
        loginService.login(builder.build(), callback);
    }

}
