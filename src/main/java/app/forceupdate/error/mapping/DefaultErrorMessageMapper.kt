/*
 * Turns a numeric download failure code into user-facing text read from the shared StateHolder
 * state. HTTP statuses and the listed DownloadManager error codes each get their own message, and
 * any other code gets a generic message with the code filled in.
 */
package app.forceupdate.error.mapping

import android.app.DownloadManager
import state.holder.StateHolder

object DefaultErrorMessageMapper : ErrorMessageMapper2 {
    /**
     * For example, 404 formats errorHttpCode with 404, and an unlisted code such as 7 formats
     * errorGeneric with 7. The DownloadManager error constants lie outside 400..599, so the range
     * branch never hides them.
     */
    override fun map(errorCode: Int): String {
        // HTTP error statuses first, then DownloadManager error codes
        return when (errorCode) {
            in 400..599 -> String.format(StateHolder.state.errorHttpCode, errorCode)
            DownloadManager.ERROR_UNKNOWN -> StateHolder.state.errorUnknown
            DownloadManager.ERROR_FILE_ERROR -> StateHolder.state.errorFileError
            DownloadManager.ERROR_UNHANDLED_HTTP_CODE -> StateHolder.state.errorUnhandledHttpCode
            DownloadManager.ERROR_HTTP_DATA_ERROR -> StateHolder.state.errorHttpDataError
            DownloadManager.ERROR_TOO_MANY_REDIRECTS -> StateHolder.state.errorTooManyRedirects
            DownloadManager.ERROR_INSUFFICIENT_SPACE -> StateHolder.state.errorInsufficientSpace
            DownloadManager.ERROR_DEVICE_NOT_FOUND -> StateHolder.state.errorDeviceNotFound
            DownloadManager.ERROR_CANNOT_RESUME -> StateHolder.state.errorCanNotResume
            DownloadManager.ERROR_FILE_ALREADY_EXISTS -> StateHolder.state.errorFileAlreadyExists
            else -> String.format(StateHolder.state.errorGeneric, errorCode)
        }
    }
}
