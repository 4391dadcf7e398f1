/*
 * Contract for adding and removing account-number listeners; a nested companion supplies a default
 * implementation as a shared static.
 */
package app.session;

import org.jetbrains.annotations.NotNull;

public interface SessionObserverRegistry {
    Companion COMPANION = Companion.INSTANCE;

    void registerSessionObserver(@NotNull AccountNumberListener listener);

    void unregisterSessionObserver(@NotNull AccountNumberListener listener);

    public static final class Companion {
        @NotNull
        public static final SessionObserverRegistry DEFAULT_INSTANCE;
        public static final Companion INSTANCE;

        @NotNull
        public final SessionObserverRegistry getINSTANCE() {
            return DEFAULT_INSTANCE;
        }

        static {
            Companion companion = new Companion();
            INSTANCE = companion;
            // Reading the interface's COMPANION field initializes this class, and the default
            // becomes whatever SessionCheckRepository.INSTANCE holds at that moment.
            DEFAULT_INSTANCE = SessionCheckRepository.INSTANCE;
        }
    }
}
