/*
 * Takes a non-null login ErrorInfo and answers whether it was handled.
 */
package app.login;

import account.model.ErrorInfo;

import org.jetbrains.annotations.NotNull;

public interface LoginErrorHandler {
    boolean handleLoginError(@NotNull ErrorInfo error);
}
