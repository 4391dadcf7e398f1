package app.logging.factory

import app.logging.android.FormattingLogHandler
import app.logging.filter.LogHandler
import com.tormebex.nsdk.logger.logger.Logger
import com.tormebex.nsdk.logger.severity.LogSeverity

/**
 * The Logger registry, used to get new logger objects for usage.
 */
internal object LoggerRegistry : LoggerFactory {

    /**
     * Map used to contain all loggers created by the registry
     */
    private val loggers = mutableMapOf<String, Logger>()

    /**
     * Gets a new (or existing) logger for a given class type.
     * @param clazz the class type to get the new logger for. The new logger will retain the same
     * name.
     */
    override fun <T> logger(clazz: Class<T>): Logger {
        // Classes with no package, such as those in the default package, are rejected here.
        val clazzPackage = clazz.`package`
            ?: throw KotlinNullPointerException("Cannot read package from given clazz: $clazz.")
        // For class A in package com.test this gives "com.test.A".
        val loggerName = "${clazzPackage.name}.${clazz.simpleName}"
        return loggers
            .getOrPut(loggerName) {
                // The package logger is resolved first so the class logger joins the dotted parent
                // chain.
                val packageLogger = logger(clazzPackage.name)
                Logger(parentLogger = packageLogger, name = loggerName)
            }
    }

    /**
     * Gets the root logger for the registry.
     */
    override fun rootLogger(): Logger {
        // The root is stored under the empty key, so every call returns the same instance.
        return loggers
            .getOrPut("") {
                // Only the root gets a handler and an INFO minimum here; other loggers are built
                // with just a parent and a name.
                Logger(
                    name = "",
                    parentLogger = null,
                    minimumSeverity = LogSeverity.INFO,
                    handlers = mutableListOf<LogHandler>(FormattingLogHandler())
                )
            }
    }

    /**
     * Gets logger by name, if the name is not found, it will create a new logger with the
     * the given name, mapping it to its parent logger name.
     *
     * Example:
     * ```
     * LoggerRegistry.logger("com.test.A")
     * ```
     *
     * Will return the logger with name "com.test.A" if found, else it will create
     * a new one whose parent is the logger with name "com.test", which is looked up
     * the same way. This logic will continue until it reaches the topmost level,
     * whose loggers get the root logger as parent and are not stored.
     *
     * @param name The name of the logger to get.
     * @return The [Logger] with the given name.
     */
    override fun logger(name: String): Logger {
        // try to find a mapping for a logger with the given name.
        return loggers[name] ?: run {
            // if not logger is found with the given name, check to see if there is
            // a parent mapping, so get the name.
            val splitName = name.split(".")

            // get the parent name, by joining all split portions except
            // for the 'tail' name.
            val parentName = splitName
                .dropLast(1)
                .joinToString(separator = ".")

            // if the parent name is not empty (i.e. we're not at the 'root' level).
            if (parentName != "") {
                // create and bind the logger with the mapping.
                Logger(parentLogger = logger(parentName), name = name)
                    .apply {
                        // store the mapping for this logger.
                        loggers[name] = this
                    }
            } else {
                // create a new logger with the root logger as the parent.
                Logger(parentLogger = rootLogger(), name = name)
            }
        }
    }

}
