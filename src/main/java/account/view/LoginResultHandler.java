/*
 * Turns login outcomes and input checks into calls on a LoginView. A successful result leads to
 * either a PIN setup request or the logged-in screen. A failure is first offered to the
 * LoginErrorHandler and is shown as a mapped error only if that handler declines it. The other
 * methods map login state to the progress indicator and validity flags to the matching show calls.
 */
package account.view;

import com.tormebex.account.model.whapi.ErrorData;

import app.login.LoginErrorHandler;
import account.model.ErrorInfo;
import account.model.LoginState;
import account.model.Result2;
import account.ui.login.LoginView;
import account.viewmodel.LoginSuccess;
import app.convert.Converter;

import org.jetbrains.annotations.NotNull;

public final class LoginResultHandler {

    public final LoginView view;
    public final Converter<ErrorInfo, ErrorData> errorMapper;
    public final LoginErrorHandler loginErrorHandler;

    public LoginResultHandler(@NotNull LoginView view, @NotNull Converter<ErrorInfo, ErrorData> errorMapper, @NotNull LoginErrorHandler loginErrorHandler) {
        this.view = view;
        this.errorMapper = errorMapper;
        this.loginErrorHandler = loginErrorHandler;
    }

    public final void onLoginResult(@NotNull Result2<LoginSuccess, ErrorInfo> result) {
        // A Result2 that is neither Success nor Failure falls through and updates nothing.
        if (result instanceof Result2.Success) {
            LoginSuccess data = (LoginSuccess) ((Result2.Success) result).getValue();
            if (data.getShouldRequestPinSetup())
                view.showPinSetupRequest();
            else
                view.showLoggedIn();
        } else if (result instanceof Result2.Failure) {
            ErrorInfo error = (ErrorInfo) ((Result2.Failure) result).getError();
            // A null error skips the handler entirely and counts as unhandled.
            boolean handled = error != null ? loginErrorHandler.handleLoginError(error) : false;
            if (!handled) {
                ErrorData errorData;
                // For example, a null error reaches showFailure(null), while a non-null error the
                // handler rejects is converted by errorMapper first.
                if (error != null)
                    errorData = errorMapper.from(error);
                else
                    errorData = null;
                view.showFailure(errorData);
            }
        }
    }

    public final void onLoginStateChanged(@NotNull LoginState state) {
        // Only LoggedIn and LoggedOut change the progress indicator; any other LoginState is
        // ignored.
        if (state instanceof LoginState.LoggedIn)
            view.showProgress();
        else if (state instanceof LoginState.LoggedOut)
            view.hideProgress();
    }

    public final void onRegistrationRequest() {
        view.showRegistrationPage();
    }

    public final void updateViewWithPassword(boolean valid) {
        if (valid)
            view.showValidPassword();
        else
            view.showInvalidPassword();
    }

    public final void updateViewWithUsername(boolean valid) {
        if (valid)
            view.showValidUsername();
        else
            view.showInvalidUsername();
    }
}
