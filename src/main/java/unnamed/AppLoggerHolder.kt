package unnamed

import app.logging4.Logger2
import app.logging4.NoOpLogger
import com.tormebex.logger.app.AppLogger

/**
 * Holds the process-wide logger; it starts as a NoOpLogger until setupAppLogger replaces it.
 */
object AppLoggerHolder {

    @JvmField
    internal var logger: Logger2 = NoOpLogger.instance

    internal fun setupAppLogger(appLogger: AppLogger) {
        logger = appLogger
    }

}
