/*
 * Singleton that passes tagged log calls at five severities to LogManager's global logger, which
 * is fetched lazily on first use. Initialising the object sets LogManager.enabled to false, sets
 * the global minimum severity to DEBUG and turns off WebView content debugging. setup registers it
 * with AppLoggerHolder and, only if PUSH is passed, also sets it as LoggerHolder.logger.
 */
package com.tormebex.logger.app

import android.webkit.WebView
import app.logging.holder2.LoggerHolder
import app.tracking.EventTracker
import com.tormebex.logger.components.LoggingComponent
import com.tormebex.nsdk.logger.logger.Logger
import com.tormebex.nsdk.logger.severity.LogSeverity
import logger.facade.LogManager
import java.io.PrintWriter
import java.io.StringWriter
import unnamed.AppLoggerHolder

object AppLogger : EventTracker {

    private val logger: Logger by lazy { LogManager.global }

    init {
        LogManager.enabled = false
        LogManager.global.minimumSeverity = LogSeverity.DEBUG

        WebView.setWebContentsDebuggingEnabled(false)
    }

    override fun v(tag: String, message: String) {
        logger.v(tag, message)
    }

    override fun d(tag: String, message: String) {
        logger.d(tag, message)
    }

    override fun i(tag: String, message: String) {
        logger.i(tag, message)
    }

    override fun w(tag: String, message: String) {
        logger.w(tag, message)
    }

    override fun e(tag: String, message: String) {
        logger.e(tag, message)
    }

    override fun e(tag: String, message: String, throwable: Throwable) {
        // Prints the throwable's stack trace into a string so it can follow the message on a new
        // line as one error entry.
        val stackTrace = StringWriter().use { sw ->
            PrintWriter(sw).use { pw ->
                throwable.printStackTrace(pw)
                pw.flush()
            }
            sw.toString()
        }
        val error = "$message\n" + stackTrace
        logger.e(tag, error)
    }

    fun setup(vararg enabledComponents: LoggingComponent) {
        AppLoggerHolder.setupAppLogger(this)

        if (enabledComponents.contains(LoggingComponent.PUSH)) {
            LoggerHolder.logger = this
        }
    }
}
