/*
 * Receives PIN setup and verification events. Interaction events pair an action string with a
 * NamedValue label, such as the button label classes in this package.
 */
package app.common;

import org.jetbrains.annotations.NotNull;

public interface PinAnalyticsTracker {

    void trackPinConfirmedOnSetup();

    void trackPinEnteredOnSetup();

    void trackPinVerificationAttemptFailure(@NotNull String cause);

    void trackPinSetupOpened();

    void trackPinSetupInteraction(@NotNull String action, @NotNull NamedValue label);

    void trackPinSetupError(@NotNull String message);

    void trackPinAttemptsExceeded();

    void trackPinInteraction(@NotNull String action, @NotNull NamedValue label);

}
