/*
 * Receives a login's outcome: a failure with error details that may be null, or a success with its
 * credentials.
 */
package app.login.events.callbacks;

import account.model.ErrorInfo;
import com.tormebex.account.mvp.model.LoginCredentials;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LoginCallback {

    void onFailureLoggingIn(@Nullable ErrorInfo errorInfo);

    void onLoggedIn(@NotNull LoginCredentials credentials);

}
