package com.tormebex.nsdk.logger.logger

import app.logging.filter.LogEntry
import app.logging.filter.LogFilter
import app.logging.filter.LogHandler
import com.tormebex.nsdk.logger.severity.LogSeverity
import com.tormebex.nsdk.logger.tag.TAG

/**
 * Represents the basic unit to be log event.
 *
 * The filtering decision is made by the current [Logger] and the parents [Logger]s in the chain.
 * The [Logger] will only write a log message if all loggers in the chain accepts the log entry
 */
class Logger(internal val name: String,
             internal val parentLogger: Logger?,
             val filters: MutableList<LogFilter> = mutableListOf(),
             var minimumSeverity: LogSeverity = LogSeverity.VERBOSE,
             val handlers: MutableList<LogHandler> = mutableListOf(),
             val enabled: Boolean = true
) {

    /**
     * Parent is null, so a logger built from this one has only its own chain above it.
     */
    companion object {

        /**
         * A disabled logger without filters or handlers, so it never writes any message
         */
        @JvmField
        internal val disabledLogger = Logger("", null, enabled = false)
    }

    /**
     * @param message The message to be logged
     */
    fun d(message: String) = log(LogEntry(message = message, severity = LogSeverity.DEBUG))

    /**
     * @param message The message to be logged
     */
    fun d(tag: TAG, message: String) = log(LogEntry(message = message, severity = LogSeverity.DEBUG, tag = tag.name))

    /**
     * @param tag A custom tag for the entry
     * @param message The message to be logged
     */
    fun d(tag: String, message: String) = log(LogEntry(message = message, severity = LogSeverity.DEBUG, tag = tag))

    /**
     * @param message The message to be logged
     */
    fun e(message: String) = log(LogEntry(message = message, severity = LogSeverity.ERROR))

    /**
     * @param message The message to be logged
     */
    fun e(tag: TAG, message: String) = log(LogEntry(message = message, severity = LogSeverity.ERROR, tag = tag.name))

    /**
     * @param tag A custom tag for the entry
     * @param message The message to be logged
     */
    fun e(tag: String, message: String) = log(LogEntry(message = message, severity = LogSeverity.ERROR, tag = tag))

    /**
     * @param message The message to be logged
     */
    fun i(message: String) = log(LogEntry(message = message, severity = LogSeverity.INFO))

    /**
     * @param message The message to be logged
     */
    fun i(tag: TAG, message: String) = log(LogEntry(message = message, severity = LogSeverity.INFO, tag = tag.name))

    /**
     * @param tag A custom tag for the entry
     * @param message The message to be logged
     */
    fun i(tag: String, message: String) = log(LogEntry(message = message, severity = LogSeverity.INFO, tag = tag))

    /**
     * @param message The message to be logged
     */
    fun v(message: String) = log(LogEntry(message = message, severity = LogSeverity.VERBOSE))

    /**
     * @param message The message to be logged
     */
    fun v(tag: TAG, message: String) = log(LogEntry(message = message, severity = LogSeverity.VERBOSE, tag = tag.name))

    /**
     * @param tag A custom tag for the entry
     * @param message The message to be logged
     */
    fun v(tag: String, message: String) = log(LogEntry(message = message, severity = LogSeverity.VERBOSE, tag = tag))

    /**
     * @param message The message to be logged
     */
    fun w(message: String) = log(LogEntry(message = message, severity = LogSeverity.WARNING))

    /**
     * @param message The message to be logged
     */
    fun w(tag: TAG, message: String) = log(LogEntry(message = message, severity = LogSeverity.WARNING, tag = tag.name))

    /**
     * @param tag A custom tag for the entry
     * @param message The message to be logged
     */
    fun w(tag: String, message: String) = log(LogEntry(message = message, severity = LogSeverity.WARNING, tag = tag))

    /**
     * @param message The message to be logged
     */
    fun wtf(message: String) = log(LogEntry(message = message, severity = LogSeverity.WTF))

    /**
     * @param message The message to be logged
     */
    fun wtf(tag: TAG, message: String) = log(LogEntry(message = message, severity = LogSeverity.WTF, tag = tag.name))

    /**
     * @param tag A custom tag for the entry
     * @param message The message to be logged
     */
    fun wtf(tag: String, message: String) = log(LogEntry(message = message, severity = LogSeverity.WTF, tag = tag))


    /**
     * Walks from this logger up through its parents. It stops at the first logger with a rejecting
     * filter, and returns true once it passes the root (null parent). A logger with no filters
     * always passes.
     */
    private tailrec fun checkFilters(logger: Logger?, entry: LogEntry): Boolean = when (logger) {

        null -> {
            true
        }

        else -> {
            // Every filter of this logger is asked, even after one has rejected, so each
            // shouldAccept sees every entry that reaches this level.
            val failedFilters = logger.filters.filter { !it.shouldAccept(entry) }

            when {
                // Recursion only continues while every filter so far has accepted. A single
                // rejection anywhere in the chain vetoes the entry.
                failedFilters.isEmpty() -> checkFilters(logger.parentLogger, entry)
                else -> false
            }
        }
    }

    /**
     * The entry must meet the minimumSeverity of this logger and of every ancestor. For example, a
     * child at VERBOSE under a parent at WARNING drops DEBUG entries.
     */
    private tailrec fun checkSeverity(logger: Logger?, entry: LogEntry): Boolean = when (logger) {

        null -> {
            true
        }

        else -> {
            // Comparison uses the declaration order of LogSeverity, so VERBOSE < DEBUG < INFO <
            // WARNING < ERROR < WTF.
            entry.severity >= logger.minimumSeverity && checkSeverity(logger.parentLogger, entry)
        }
    }

    /**
     * Sends the entry to this logger's handlers first, then to each ancestor's handlers in turn.
     * An entry that passes is handled at every level of the chain.
     */
    private tailrec fun dispatch(entry: LogEntry, logger: Logger?) {

        when (logger) {
            null -> return
            else -> {
                // Handler exceptions are not caught here. A throwing handler stops dispatch to the
                // remaining handlers and to all parents.
                logger.handlers.forEach { it.handle(entry) }
                dispatch(entry, logger.parentLogger)
            }
        }
    }

    /**
     * Checks if the severity, filters and decides if the message is loggable
     *
     * If all tests are passed, then the message will be logged
     *
     * @param entry The entry to be evaluated
     */
    private fun log(entry: LogEntry) {

        // Severity is checked before filters, so filters never see entries that are below any
        // minimum severity. Only this logger's enabled flag is read, not the parents'.
        when {
            enabled && checkSeverity(this, entry) -> when {
                checkFilters(this, entry) -> dispatch(entry, this)
            }
        }
    }

}
