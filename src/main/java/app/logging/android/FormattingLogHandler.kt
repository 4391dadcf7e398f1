package app.logging.android

import app.logging.filter.LogEntry
import app.logging.filter.LogFormatter
import app.logging.filter.LogHandler
import app.logging.format.DefaultLogFormatter
import com.tormebex.nsdk.logger.severity.LogSeverity

/**
 * An implementation of the [LogHandler] interface which formats the [LogEntry] objects
 * and directs them to system logs.
 */
class FormattingLogHandler(
    /**
     * The [LogFormatter] to use for formatting the log before output to android system logs.
     */
    var formatter: LogFormatter = DefaultLogFormatter.instance,
    /** The log implementation to use for logging to the system. */
    private val logger: AndroidLogApi = AndroidLogger.instance
) : LogHandler {

    override fun handle(entry: LogEntry) {
        val message = formatter.format(entry)
        // Formatted once; the entry's tag and severity pick the system log level.
        when (entry.severity) {
            LogSeverity.VERBOSE -> logger.v(entry.tag, message)
            LogSeverity.DEBUG -> logger.d(entry.tag, message)
            LogSeverity.INFO -> logger.i(entry.tag, message)
            LogSeverity.WARNING -> logger.w(entry.tag, message)
            LogSeverity.ERROR -> logger.e(entry.tag, message)
            LogSeverity.WTF -> logger.wtf(entry.tag, message)
        }
    }

}
