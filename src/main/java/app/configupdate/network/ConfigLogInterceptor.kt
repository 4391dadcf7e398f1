/*
 * Routes OkHttp logging interceptor output to the shared logger as debug lines tagged
 * CONFIG_UPDATE.
 */
package app.configupdate.network

import logging.holder.LoggerHolder
import okhttp3.logging.HttpLoggingInterceptor

internal object ConfigLogInterceptor : HttpLoggingInterceptor.Logger {

    override fun log(message: String) {
        LoggerHolder.logger.d("CONFIG_UPDATE", message)
    }
}
