/*
 * View contract for showing the remember-details dialog for given credentials.
 */
package app.login.view;

import com.tormebex.account.mvp.model.LoginCredentials;

import org.jetbrains.annotations.NotNull;

public interface RememberDetailsView {
    void showRememberDetailsDialog(@NotNull LoginCredentials loginCredentials);
}
