/*
 * Login error handler that treats every error as unhandled by always returning false.
 */
package app.login;

import account.model.ErrorInfo;

import org.jetbrains.annotations.NotNull;

public final class DefaultLoginErrorHandler implements LoginErrorHandler {
    @Override
    public boolean handleLoginError(@NotNull ErrorInfo errorInfo) {
        return false;
    }
}
