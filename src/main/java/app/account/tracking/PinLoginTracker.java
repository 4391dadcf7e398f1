/*
 * Reports PIN login outcomes; the error message must not be null.
 */
package app.account.tracking;

import org.jetbrains.annotations.NotNull;

public interface PinLoginTracker {
    void trackPinLoginSuccess();

    void trackPinLoginError(@NotNull String errorMessage);
}
