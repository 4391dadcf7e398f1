package app.errorreporting

import app.context.AppContextHolder
import app.logging.ExceptionLogger

/**
 * The exception logger the app set up, where handled errors are reported.
 */
fun appInitializedErrorReporter(): ExceptionLogger = AppContextHolder.getExceptionLogger()
