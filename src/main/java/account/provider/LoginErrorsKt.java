/*
 * Builds a new ErrorDataMapper per call that turns ErrorInfo into ErrorData. It uses the login
 * error list from the whapi configuration together with the model's DEFAULT_ERROR.
 */
package account.provider;

import app.account.error.ErrorDataMapper;
import account.model.ErrorInfo;
import app.convert.Converter;
import com.tormebex.account.model.whapi.ErrorData;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public final class LoginErrorsKt {

    @JvmStatic
    @NotNull
    public static final Converter<ErrorInfo, ErrorData> loginErrorDataConverter() {
        return new ErrorDataMapper(
                AccountConfigurator.accountConfiguration().getWhapiConfiguration().getLoginErrors(),
                account.model.LoginErrorsKt.getDEFAULT_ERROR());
    }
}
