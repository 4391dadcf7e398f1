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

/**
 * Holds the LoginViewModel dependencies so the ViewModel can be built by the framework with
 * constructor arguments instead of the no-arg default.
 */
public final class AccountViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final LoginAction<RequestConfig> validator;
    public final Validator<String> usernameStore;
    public final Validator<String> passwordStore;
    public final AccountTracker loginTracker;
    public final CredentialStore accountSettings;
    public final DefaultingStore<Integer> attemptCounter;
    public final CryptographerChecker networkClient;
    public final Validatable stringProvider;

    public AccountViewModelFactory(@NotNull LoginAction<RequestConfig> validator,
                                   @NotNull Validator<String> usernameStore,
                                   @NotNull Validator<String> passwordStore,
                                   @NotNull AccountTracker loginTracker,
                                   @NotNull CredentialStore accountSettings,
                                   @NotNull DefaultingStore<Integer> attemptCounter,
                                   @NotNull CryptographerChecker networkClient,
                                   @NotNull Validatable stringProvider) {
        this.validator = validator;
        this.usernameStore = usernameStore;
        this.passwordStore = passwordStore;
        this.loginTracker = loginTracker;
        this.accountSettings = accountSettings;
        this.attemptCounter = attemptCounter;
        this.networkClient = networkClient;
        this.stringProvider = stringProvider;
    }

    /**
     * modelClass is ignored: a LoginViewModel is always returned. Because the cast to T is
     * unchecked, asking this factory for any other ViewModel type fails with a ClassCastException
     * where the caller uses the result.
     */
    @Override
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        return (T) new LoginViewModel(validator, usernameStore, passwordStore, loginTracker, accountSettings, attemptCounter, networkClient, stringProvider);
    }
}
