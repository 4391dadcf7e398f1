/*
 * Makes a new MessageBusAfterLoginCredentialsBuilder on each call, wired to whatever password
 * storage policy LoginPasswordStorageKt holds at that moment.
 */
package account.provider;

import com.tormebex.account.strategies.messagebus.login.AfterLoginCredentialsBuilder;
import com.tormebex.account.strategies.messagebus.login.MessageBusAfterLoginCredentialsBuilder;

import org.jetbrains.annotations.NotNull;

public final class AfterLoginCredentialsKt {

    @NotNull
    public static final AfterLoginCredentialsBuilder afterLoginCredentialsBuilder() {
        return new MessageBusAfterLoginCredentialsBuilder(LoginPasswordStorageKt.loginPasswordStorageVerifier());
    }
}
