package app.login.preference;

import account.model.LoginStrategy;
import f.b.f_2;
import kotlin.Unit;
import org.jetbrains.annotations.NotNull;

/**
 * Switches the stored login preference and reports completion through the returned result.
 */
public interface LoginPreferenceChanger {

    @NotNull
    f_2<Unit> changeLoginPreferenceTo(@NotNull LoginStrategy strategy);

}
