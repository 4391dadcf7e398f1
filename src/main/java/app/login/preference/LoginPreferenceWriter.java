/*
 * Records the chosen login strategy as an integer code in a preference store and adjusts the saved
 * credentials to match. The code is 2 for the preferred strategy, 1 for the alternative username
 * strategy and 0 for the plain username strategy. Every branch returns Right(Unit), and exceptions
 * from either store propagate instead of becoming a Left.
 */
package app.login.preference;

import account.model.LoginStrategy;
import account.session.CredentialStore;
import app.store.Store;
import com.tormebex.account.mvp.model.LoginCredentials;
import arrow.core.Either;
import kotlin.Unit;
import org.jetbrains.annotations.NotNull;

public final class LoginPreferenceWriter implements LoginPreferenceChanger {

    public final Store<Integer> preferenceStore;
    public final CredentialStore loginRepository;

    public LoginPreferenceWriter(@NotNull Store<Integer> preferenceStore,
                                 @NotNull CredentialStore loginRepository) {
        this.preferenceStore = preferenceStore;
        this.loginRepository = loginRepository;
    }

    /**
     * Shared success value for all branches; this class never builds a Left.
     */
    public final Either<Throwable, Unit> completedResult() {
        return new Either.Right(Unit.INSTANCE);
    }

    @NotNull
    @Override
    public Either<Throwable, Unit> changeLoginPreferenceTo(@NotNull LoginStrategy strategy) {
        if (strategy instanceof LoginStrategy.PreferredLogin) {
            preferenceStore.store(2);
            // Builds from a new builder rather than the saved credentials, so the credentials
            // stored next carry only the ticket read back from the repository.
            LoginCredentials.LoginCredentialsBuilder builder = LoginCredentials.newBuilder();
            builder.ticket = loginRepository.getTicket();
            loginRepository.storeCredentials(builder.build());
            return completedResult();
        } else if (strategy instanceof LoginStrategy.UsernameAltLogin) {
            LoginStrategy.UsernameAltLogin usernameAltLogin = (LoginStrategy.UsernameAltLogin) strategy;
            String username = usernameAltLogin.getUsername();
            preferenceStore.store(1);
            if (username != null) {
                loginRepository.setUsername(username);
            }
            // The password is cleared even when no username was given; the plain username branch
            // below keeps it.
            loginRepository.clearPassword();
            return completedResult();
        } else if (strategy instanceof LoginStrategy.UsernameLogin) {
            LoginStrategy.UsernameLogin usernameLogin = (LoginStrategy.UsernameLogin) strategy;
            String username = usernameLogin.getUsername();
            preferenceStore.store(0);
            if (username != null) {
                loginRepository.setUsername(username);
            }
            return completedResult();
        } else {
            // Any other strategy is accepted without touching either store.
            return completedResult();
        }
    }
}
