/*
 * Single-method contract reporting whether a non-null value passes a check.
 */
package app.validation;

import org.jetbrains.annotations.NotNull;

@FunctionalInterface
public interface Validator<T> {

    boolean validate(@NotNull T value);
}
