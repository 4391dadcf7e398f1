/*
 * Validator that hands each request config to the Kotlin function given at construction,
 * discarding its Unit result.
 */
package account.validation;

import account.model.RequestConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class CallbackValidator implements Validator {
    public final Function1<RequestConfig, Unit> onValidate;

    public CallbackValidator(@NotNull Function1<? super RequestConfig, Unit> onValidate) {
        // The cast is unchecked, but the function is only ever invoked with a RequestConfig.
        this.onValidate = (Function1<RequestConfig, Unit>) onValidate;
    }

    @Override
    public void validate(@NotNull RequestConfig requestConfig) {
        onValidate.invoke(requestConfig);
    }
}
