/*
 * Switches the login strategy, returning Right(Unit) when it is applied or Left holding the
 * throwable that stopped it.
 */
package app.login.preference;

import account.model.LoginStrategy;
import arrow.core.Either;
import kotlin.Unit;
import org.jetbrains.annotations.NotNull;

public interface LoginPreferenceChanger {

    @NotNull
    Either<Throwable, Unit> changeLoginPreferenceTo(@NotNull LoginStrategy strategy);

}
