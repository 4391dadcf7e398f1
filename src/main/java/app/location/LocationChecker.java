package app.location;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * Reports the outcome of a location check as a Boolean to a Kotlin callback.
 */
public interface LocationChecker {

    void checkLocation(@NotNull Function1<? super Boolean, Unit> validatorCallback);

}
