/*
 * Forwards each OkHttp logging-interceptor message to the shared logger as a debug entry tagged
 * FORCE_UPDATE.
 */
package app.forceupdate.network

import logging.holder.LoggerHolder
import okhttp3.logging.HttpLoggingInterceptor

object HttpLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        LoggerHolder.logger.d("FORCE_UPDATE", message)
    }
}
