package com.tormebex.nsdk.push.airship.inbox.detail

/**
 * Why the message screen shows an error.
 */
enum class ErrorDescription {
    /**
     * Loading failed, as opposed to the message no longer being available.
     */
    ERROR_FAILED_TO_LOAD,
    NO_LONGER_AVAILABLE
}
