/*
 * Validatable check that reports a PIN as required from three inputs: a feature flag, a stored
 * retry count and the current login state.
 */
package account.login.impl;

import app.account.state.LoginStateSource;
import app.network.Validatable;
import app.store.DefaultingStore;

import org.jetbrains.annotations.NotNull;

public final class PinRequiredCheck
    implements Validatable
{
    @NotNull
    public final DefaultingStore<Integer> retryCount;
    @NotNull
    public final LoginStateSource loginState;
    public final boolean        enabled;

    @Override
    public boolean isValid()
    {
        // True only when enabled, the stored count is exactly 3 and the user is not logged in. A
        // count of 2 or 4 gives false. When disabled, neither the store nor the login state is
        // read.
        return enabled && retryCount.retrieveOrDefault().intValue() ==3 && !loginState.isLoggedIn();
    }

    public PinRequiredCheck(@NotNull DefaultingStore<Integer> retryCount,
                            @NotNull LoginStateSource loginState,
                            boolean enabled)
    {
        this.retryCount = retryCount;
        this.loginState = loginState;
        this.enabled = enabled;
    }
}
