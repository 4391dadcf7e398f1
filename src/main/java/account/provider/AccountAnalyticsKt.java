/*
 * Holds the shared account tracker and PIN login tracker in static fields. Both start as no-op
 * proxies until a setter replaces them, and each getter returns whatever was last set.
 */
package account.provider;

import app.account.tracking.AccountTracker;
import app.account.tracking.PinLoginTracker;
import app.convert.NoOpProxies;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public final class AccountAnalyticsKt {

    public static AccountTracker accountAnalytics = NoOpProxies.noOpOf(AccountTracker.class);

    public static PinLoginTracker accountPinAnalytics = NoOpProxies.noOpOf(PinLoginTracker.class);

    @JvmStatic
    @NotNull
    public static final AccountTracker accountAnalytics() {
        return accountAnalytics;
    }

    @JvmStatic
    @NotNull
    public static final PinLoginTracker accountPinAnalytics() {
        return accountPinAnalytics;
    }

    /**
     * Callers that already fetched the old tracker keep using it; only later getter calls see the
     * replacement.
     */
    @JvmStatic
    public static final void setAccountAnalytics(@NotNull AccountTracker accountTracker) {
        accountAnalytics = accountTracker;
    }

    @JvmStatic
    public static final void setAccountPinAnalytics(@NotNull PinLoginTracker pinLoginTracker) {
        accountPinAnalytics = pinLoginTracker;
    }

}
