/*
 * Components that AppLogger.setup accepts; only PUSH is checked there.
 */
package com.tormebex.logger.components

enum class LoggingComponent {
    PUSH, WEB, GEO, LOGIN
}
