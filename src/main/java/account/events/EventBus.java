/*
 * Declares a key-value publish/subscribe contract: observers are two-argument Kotlin callbacks
 * subscribed per key, while removal takes only the callback, with no key.
 */
package account.events;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public interface EventBus {
    void publish(@NotNull String key, @NotNull String value);

    void removeObserver(@NotNull Function2<? super String, ? super String, Unit> observer);

    void subscribe(@NotNull String key, @NotNull Function2<? super String, ? super String, Unit> observer);
}
