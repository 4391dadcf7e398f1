/*
 * Single-method contract for checking a RequestConfig, with no return value.
 */
package account.validation;

import account.model.RequestConfig;

import org.jetbrains.annotations.NotNull;

public interface Validator {
    void validate(@NotNull RequestConfig requestConfig);
}
