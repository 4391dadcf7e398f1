/*
 * Contract for getting a Logger by class, by string tag, or as the root logger.
 */
package app.logging.factory;

import com.tormebex.nsdk.logger.logger.Logger;

import org.jetbrains.annotations.NotNull;

public interface LoggerFactory {

    @NotNull
    public <T> Logger logger(@NotNull Class<T> forClazz);

    @NotNull
    public Logger logger(@NotNull String forTag);

    @NotNull
    public Logger rootLogger();
}
