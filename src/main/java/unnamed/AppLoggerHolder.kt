package unnamed

import app.base.logging.core.DefaultLogger
import app.base.logging.core.Logger
import com.tormebex.logger.app.AppLogger

/**
 * Holds the process-wide logger; it starts as a DefaultLogger until setupAppLogger replaces it.
 */
object AppLoggerHolder {

    @JvmField
    internal var logger: Logger = DefaultLogger()

    internal fun setupAppLogger(appLogger: AppLogger) {
        logger = appLogger
    }

}
