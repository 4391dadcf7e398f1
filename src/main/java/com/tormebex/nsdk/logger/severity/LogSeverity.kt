package com.tormebex.nsdk.logger.severity

/**
 * Defines the severity level of the log entry
 */
enum class LogSeverity {
    /**
     * Order is significant. Severity checks compare entries with >=, so reordering or inserting
     * values changes which entries pass.
     */
    VERBOSE,
    DEBUG,
    INFO,
    WARNING,
    ERROR,
    WTF
}
