/*
 * Factory that ignores the requested class or tag and returns the same Logger.disabledLogger for
 * every request, the root logger included, so code written against LoggerFactory runs with logging
 * off.
 */
package app.logging.factory;

import com.tormebex.nsdk.logger.logger.Logger;

import org.jetbrains.annotations.NotNull;

public final class DisabledLoggerFactory implements LoggerFactory {

    public static final DisabledLoggerFactory instance = new DisabledLoggerFactory();

    @Override
    @NotNull
    public <T> Logger logger(@NotNull Class<T> forClazz) {
        return Logger.disabledLogger;
    }

    @Override
    @NotNull
    public Logger logger(@NotNull String forTag) {
        return Logger.disabledLogger;
    }

    @Override
    @NotNull
    public Logger rootLogger() {
        return Logger.disabledLogger;
    }
}
