/*
 * Wraps another LoginPreferenceChanger to add PIN handling. The instance strategy is handled here
 * alone: it stores code 3 and turns off the PIN setup request, catching any exception as a Left.
 * Every other strategy goes to the delegate first. A Right from the delegate resets the PIN login
 * attempts counter and clears the stored PIN, while a Left is returned untouched and PIN state
 * stays as it was.
 */
package app.login.preference;

import account.model.LoginStrategy;
import app.pin.storage.LoginAttemptsCounter;
import app.pin.storage.PinPreferences;
import app.pin.storage.PinRepository;
import app.store.Store;
import arrow.core.Either;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import org.jetbrains.annotations.NotNull;

public final class PinSetupLoginPreferenceWriter implements LoginPreferenceChanger {
    public final LoginPreferenceChanger delegate;
    public final PinRepository pinRepository;
    public final Store<Integer> preferenceStore;
    public final PinPreferences pinSetupSettings;
    public final LoginAttemptsCounter loginAttemptsCounter;

    public PinSetupLoginPreferenceWriter(@NotNull LoginPreferenceChanger delegate,
                                  @NotNull PinRepository pinRepository,
                                  @NotNull Store<Integer> preferenceStore,
                                  @NotNull PinPreferences pinSetupSettings,
                                  @NotNull LoginAttemptsCounter loginAttemptsCounter) {
        this.delegate = delegate;
        this.pinRepository = pinRepository;
        this.preferenceStore = preferenceStore;
        this.pinSetupSettings = pinSetupSettings;
        this.loginAttemptsCounter = loginAttemptsCounter;
    }

    @NotNull
    @Override
    public Either<Throwable, Unit> changeLoginPreferenceTo(@NotNull LoginStrategy strategy) {
        Either result;
        if (strategy instanceof LoginStrategy.InstanceLogin) {
            try {
                // The code is stored before the flag changes: if store throws, the flag keeps its
                // value; if the flag update throws, code 3 is already stored but the result is
                // still Left.
                preferenceStore.store(3);
                pinSetupSettings.setShouldRequestPinSetup(false);
                result = new Either.Right(Unit.INSTANCE);
            } catch (Throwable e) {
                result = new Either.Left(e);
            }
        } else {
            result = delegate.changeLoginPreferenceTo(strategy);
            // Failures are passed through; on success the stored PIN state is reset.
            if (!(result instanceof Either.Left)) {
                // An Either that is neither Left nor Right throws NoWhenBranchMatchedException.
                if (!(result instanceof Either.Right)) {
                    throw new NoWhenBranchMatchedException();
                }
                // These calls are not caught, so their exceptions propagate instead of becoming a
                // Left; if the counter reset throws, the PIN is not cleared.
                loginAttemptsCounter.resetPinLoginAttemptsCounter();
                pinRepository.clearPin();
                // A fresh Right(Unit) replaces the delegate's result once PIN state is reset.
                result = new Either.Right(Unit.INSTANCE);
            }
        }
        return result;
    }
}
