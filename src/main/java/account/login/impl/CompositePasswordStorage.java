/*
 * Password storage policy that widens a delegate policy. The password is stored whenever the
 * delegate allows it for the given failed-attempt count, or whenever the PIN requirement check
 * reports valid, so it never stores less often than the delegate.
 */
package account.login.impl;

import app.account.state.PasswordStoragePolicy;
import app.network.Validatable;

import org.jetbrains.annotations.NotNull;

public final class CompositePasswordStorage
    implements PasswordStoragePolicy
{
    public final PasswordStoragePolicy delegate;
    public final Validatable           pinRequirement;

    @Override
    public boolean shouldPasswordBeStoredFor(int numberOfFailedLoginAttemps)
    {
        // Because of the short-circuit, the PIN check is evaluated only when the delegate says no.
        return delegate.shouldPasswordBeStoredFor(numberOfFailedLoginAttemps)
                || pinRequirement.isValid();
    }

    public CompositePasswordStorage(@NotNull PasswordStoragePolicy delegate,
                                    @NotNull Validatable pinRequirement)
    {
        this.delegate = delegate;
        this.pinRequirement = pinRequirement;
    }
}
