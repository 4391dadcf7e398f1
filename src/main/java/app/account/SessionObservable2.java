/*
 * Declares the contract for registering and removing UserAccountObserver instances. FACTORY.create
 * builds a new SessionAccountProvider from the objects that the SessionObservableProvider and
 * SessionObserverRegistry singleton holders return.
 */
package app.account;

import app.session.SessionObserverRegistry;

import com.tormebex.session.observable.SessionObservableProvider;

import org.jetbrains.annotations.NotNull;

public interface SessionObservable2 {

    SessionObservableFactory FACTORY = SessionObservableFactory.INSTANCE;

    void addObserver(@NotNull UserAccountObserver observer);

    void removeObserver(@NotNull UserAccountObserver observer);

    final class SessionObservableFactory {

        public static final SessionObservableFactory INSTANCE = new SessionObservableFactory();

        @NotNull
        public final SessionObservable2 create() {
            // Each call constructs a new provider, so callers that need one shared instance must
            // keep the result.
            return new SessionAccountProvider(SessionObservableProvider.INSTANCE.getSessionObservable(), SessionObserverRegistry.Companion.INSTANCE.getINSTANCE());
        }
    }
}
