/*
 * Maps an ErrorInfo to display ErrorData through a table keyed by error code.
 */
package app.account.error;

import com.tormebex.account.model.whapi.ErrorData;

import account.model.ErrorInfo;

import app.convert.Converter;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ErrorDataMapper implements Converter<ErrorInfo, ErrorData> {

    public final Map<String, ErrorData> errorsByCode;
    public final ErrorData defaultError;


    public ErrorDataMapper(@NotNull Map<String, ? extends ErrorData> errorsByCode, @NotNull ErrorData defaultError) {
        this.errorsByCode = (Map<String, ErrorData>) errorsByCode;
        this.defaultError = defaultError;
    }

    /**
     * Attempts to find the error info by the returned error code
     */
    @Nullable
    @Override
    public ErrorData from(@NotNull ErrorInfo input) {

        // There are three outcomes: a known code returns its table entry, a code absent from the
        // map returns defaultError, and a null code returns null. Callers must therefore handle a
        // null result.
        if (input.getCode() != null) {
            ErrorData errorData = this.errorsByCode.get(input.getCode());
            return errorData == null ? defaultError : errorData;
        }

        return null;
    }
}
