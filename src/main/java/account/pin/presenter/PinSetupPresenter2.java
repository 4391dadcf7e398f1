/*
 * Presenter for the PIN setup prompt with three user choices. Cancelling switches the login
 * preference to username login with a null argument and closes the screen. "Do not show again"
 * first clears the stored flag that requests the prompt and then cancels in the same way. Starting
 * setup navigates to the PIN setup screen and closes this one.
 */
package account.pin.presenter;

import account.pinsetup.view.NavigationHandle;
import account.model.LoginStrategy;
import app.login.preference.LoginPreferenceChanger;
import app.pin.storage.PinPreferences;

import org.jetbrains.annotations.NotNull;

public final class PinSetupPresenter2
{

    @NotNull
    public final NavigationHandle     navigator;
    public final PinPreferences       preferences;
    @NotNull
    public final LoginPreferenceChanger loginPreferences;

    public final void cancelPinSetupRequest()
    {
        loginPreferences.changeLoginPreferenceTo(new LoginStrategy.UsernameAltLogin(null));
        navigator.close();
    }

    public final void doNotShowAgain()
    {
        // The flag is cleared before cancelling, so the choice is saved even though the cancel
        // path then closes the screen.
        preferences.setShouldRequestPinSetup(false);
        cancelPinSetupRequest();
    }

    public final void startPinSetupFlow()
    {
        // The next screen is opened before this one is closed.
        navigator.goToPinSetup();
        navigator.close();
    }

    public PinSetupPresenter2(@NotNull NavigationHandle navigator,
                              @NotNull PinPreferences preferences,
                              @NotNull LoginPreferenceChanger loginPreferences)
    {
        this.navigator = navigator;
        this.preferences = preferences;
        this.loginPreferences = loginPreferences;
    }
}
