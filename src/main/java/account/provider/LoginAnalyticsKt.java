/*
 * Keeps three replaceable tracker factories, for credentials login, ticket exchange and CAS URL
 * login, each starting as a factory of no-op trackers. Each getter asks its factory for a tracker
 * for the given account provider, and the setters swap the factory used by later calls.
 */
package account.provider;

import app.convert.NoOpProxies;
import app.intent.Factory;
import g.g.network.core.Tracker;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public final class LoginAnalyticsKt {

    /**
     * Each of the three factories accepts any String supertype and may return any Tracker subtype,
     * so differently typed factories can be assigned.
     */
    public static Factory<? super String, ? extends Tracker> credentialsLoginFactory = new NoOpLoginAnalyticsFactory();

    public static Factory<? super String, ? extends Tracker> exchangeTgtTicketFactory = new NoOpLoginAnalyticsFactory();

    public static Factory<? super String, ? extends Tracker> casUrlLoginFactory = new NoOpLoginAnalyticsFactory();

    /**
     * Calls the factory on every request, so whether a tracker is new or shared per provider is up
     * to the factory.
     */
    @JvmStatic
    @NotNull
    public static final Tracker casUrlLoginAnalytics(@NotNull String accountProvider) {
        return casUrlLoginFactory.create(accountProvider);
    }

    @JvmStatic
    @NotNull
    public static final Tracker credentialsLoginAnalytics(@NotNull String accountProvider) {
        return credentialsLoginFactory.create(accountProvider);
    }

    @JvmStatic
    @NotNull
    public static final Tracker exchangeTgtTicketLoginAnalytics(@NotNull String accountProvider) {
        return exchangeTgtTicketFactory.create(accountProvider);
    }

    @JvmStatic
    public static final void setCasUrlLoginAnalyticsFactory(@NotNull Factory<? super String, ? extends Tracker> casLoginFactory) {
        casUrlLoginFactory = casLoginFactory;
    }

    @JvmStatic
    public static final void setExchangeTgtTicketLoginAnalyticsFactory(@NotNull Factory<? super String, ? extends Tracker> exchangeTgtTicketFactory1) {
        exchangeTgtTicketFactory = exchangeTgtTicketFactory1;
    }

    /**
     * Replaces the factory behind credentialsLoginAnalytics despite the different method name.
     */
    @JvmStatic
    public static final void setWhapiCredentialsLoginAnalyticsFactory(@NotNull Factory<? super String, ? extends Tracker> credentialsLoginFactory1) {
        credentialsLoginFactory = credentialsLoginFactory1;
    }

    /**
     * Ignores the provider name and hands back a no-op Tracker proxy, so tracking calls do nothing
     * until a real factory is set.
     */
    public static final class NoOpLoginAnalyticsFactory
            implements Factory<String, Tracker> {

        @Override
        @NotNull
        public Tracker create(@NotNull String accountProvider) {
            return NoOpProxies.noOpOf(Tracker.class);
        }
    }
}
