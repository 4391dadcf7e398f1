package logger.facade

import app.logging.factory.DisabledLoggerFactory
import app.logging.factory.LoggerFactory
import app.logging.factory.LoggerRegistry
import com.tormebex.nsdk.logger.logger.Logger

/**
 * Log manager used for getting logger references.
 */
object LogManager {

    /** Whether the logger is enabled or not (by default it is disabled). */
    var enabled = false

    /**
     * Gets the [registry] used for generating Logger references to be used for
     * logging. This will be the [LoggerRegistry] when logging is enabled, or the
     * [DisabledLoggerFactory] otherwise.
     */
    internal val registry : LoggerFactory
        get() = if (enabled) LoggerRegistry else DisabledLoggerFactory.instance

    /**
     * Gets the global logger (with no name).
     */
    val global: Logger
        get() = registry.rootLogger()

    /**
     * Gets a logger for a class type.
     */
    fun <T: Any?> logger(clazz: Class<T>): Logger {
        // The registry is read on each call, so changing enabled only affects loggers fetched
        // afterwards.
        return registry.logger(clazz)
    }

    /**
     * Gets the logger for a package.
     */
    fun logger(pkg: Package): Logger {
        // Looked up by the package name alone, the same name a class logger uses as its parent.
        return registry.logger(pkg.name)
    }

}
