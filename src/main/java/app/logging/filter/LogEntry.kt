/*
 * Carries one log record: its message, severity, tag, creation time and creating thread. Equality
 * and hashing compare all of these except the timestamp.
 */
package app.logging.filter

import com.tormebex.nsdk.logger.severity.LogSeverity
import java.util.Date

class LogEntry(val message: String, val severity: LogSeverity, val timestamp: Date = Date(), val tag: String = "Logger", val thread: Thread = Thread.currentThread()) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Null or an object of any other class yields false.
        if (other?.javaClass != javaClass) return false
        other as LogEntry
        if (message != other.message) return false
        if (severity != other.severity) return false
        if (tag != other.tag) return false
        if (thread != other.thread) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds the same four fields that equals compares with the usual 31 multiplier, so equal
        // entries always hash alike.
        var result = message.hashCode()
        result = 31 * result + severity.hashCode()
        result = 31 * result + tag.hashCode()
        result = 31 * result + thread.hashCode()
        return result
    }


}
