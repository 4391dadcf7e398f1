/*
 * Keeps two replaceable tracker factories for logout and ticket deletion, each starting as a
 * factory of no-op trackers. The getters build a tracker for the given account provider from the
 * current factory, and the setters swap the factory for later calls.
 */
package account.provider;

import app.convert.NoOpProxies;
import app.intent.Factory;
import g.g.network.core.Tracker;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public final class LogoutAnalyticsKt {

    @JvmStatic
    @NotNull
    public static final Tracker deleteTgtTicketAnalytics(@NotNull String accountProvider) {
        return deleteTgtTicketFactory.create(accountProvider);
    }

    /**
     * The parameter shadows the field of the same name, so the assignment goes through the class
     * name.
     */
    @JvmStatic
    public static final void setDeleteTgtTicketAnalyticsFactory(@NotNull Factory<? super String, ? extends Tracker> deleteTgtTicketFactory) {
        LogoutAnalyticsKt.deleteTgtTicketFactory = deleteTgtTicketFactory;
    }

    @JvmStatic
    public static final void setWhapiLogoutAnalyticsFactory(@NotNull Factory<? super String, ? extends Tracker> logoutAnalyticsFactory) {
        logoutFactory = logoutAnalyticsFactory;
    }

    @JvmStatic
    @NotNull
    public static final Tracker whapiLogoutAnalytics(@NotNull String accountProvider) {
        return logoutFactory.create(accountProvider);
    }

    /**
     * Declared after the methods, but static initialisation still sets both fields before any of
     * these methods can run.
     */
    public static Factory<? super String, ? extends Tracker> logoutFactory = new NoOpLogoutAnalyticsFactory();

    public static Factory<? super String, ? extends Tracker> deleteTgtTicketFactory = new NoOpLogoutAnalyticsFactory();

    /**
     * Ignores the provider name and returns a no-op Tracker proxy, so logout tracking does nothing
     * until a real factory is set.
     */
    public static final class NoOpLogoutAnalyticsFactory
            implements Factory<String, Tracker> {

        @Override
        @NotNull
        public Tracker create(@NotNull String accountProvider) {
            return NoOpProxies.noOpOf(Tracker.class);
        }
    }

}
