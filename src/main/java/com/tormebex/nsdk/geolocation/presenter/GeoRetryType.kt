package com.tormebex.nsdk.geolocation.presenter

/**
 * Indicates the types of retries available.
 */
internal enum class GeoRetryType {
    /**
     * Tells the retry screen whether location failed or the high accuracy request was canceled.
     */
    UNABLE_TO_DETERMINE_LOCATION, HIGH_ACCURACY_CANCELED
}
