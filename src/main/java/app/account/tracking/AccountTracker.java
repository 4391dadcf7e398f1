/*
 * Callbacks for login and account menu events. trackLoginError accepts a null error code, while
 * the element and label arguments are marked non-null.
 */
package app.account.tracking;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AccountTracker {


    void trackLoginError(@Nullable String errorCode);

    void trackLoginInteraction(@NotNull NamedElement element);


    void trackMyAccountEntry(@NotNull String label);

    void trackMyAccountScreenState(boolean visible);

    void trackLoginSubmit(boolean success);

    void trackLoginStart();

    void trackLoginSuccess();

    void trackFirstDeposit();
}
