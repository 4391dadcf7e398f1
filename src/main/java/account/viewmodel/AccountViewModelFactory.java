/*
 * Supplies LoginViewModel's dependencies to the ViewModelProvider machinery: the constructor
 * captures eight collaborators, and create builds a new LoginViewModel from them on each call.
 * ViewModelProvider calls create only when its store holds no model for the requested key, so one
 * instance is reused across lookups in that store.
 */
package account.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.account.crypto.CryptographerChecker;
import app.login.LoginAction;
import account.model.RequestConfig;
import account.session.CredentialStore;
import app.account.tracking.AccountTracker;
import app.network.Validatable;
import app.validation.Validator;
import app.store.DefaultingStore;

import org.jetbrains.annotations.NotNull;

public final class AccountViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final LoginAction<RequestConfig> loginService;
    /**
     * The username and password validators share the type Validator<String>, so only argument
     * order tells them apart, both here and in create.
     */
    public final Validator<String> usernameValidator;
    public final Validator<String> passwordValidator;
    public final AccountTracker loginTracker;
    public final CredentialStore credentialsRepository;
    public final DefaultingStore<Integer> loginMode;
    public final CryptographerChecker autoLoginChecker;
    public final Validatable sessionValidator;

    public AccountViewModelFactory(@NotNull LoginAction<RequestConfig> loginService,
                                   @NotNull Validator<String> usernameValidator,
                                   @NotNull Validator<String> passwordValidator,
                                   @NotNull AccountTracker loginTracker,
                                   @NotNull CredentialStore credentialsRepository,
                                   @NotNull DefaultingStore<Integer> loginMode,
                                   @NotNull CryptographerChecker autoLoginChecker,
                                   @NotNull Validatable sessionValidator) {
        this.loginService = loginService;
        this.usernameValidator = usernameValidator;
        this.passwordValidator = passwordValidator;
        this.loginTracker = loginTracker;
        this.credentialsRepository = credentialsRepository;
        this.loginMode = loginMode;
        this.autoLoginChecker = autoLoginChecker;
        this.sessionValidator = sessionValidator;
    }

    @Override
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        // modelClass is ignored: the result is always a LoginViewModel cast unchecked to T, so
        // asking for any other class fails with a ClassCastException where the caller uses the
        // result.
        return (T) new LoginViewModel(loginService, usernameValidator, passwordValidator, loginTracker, credentialsRepository, loginMode, autoLoginChecker, sessionValidator);
    }
}
