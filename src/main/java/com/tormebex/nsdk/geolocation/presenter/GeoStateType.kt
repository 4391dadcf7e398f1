package com.tormebex.nsdk.geolocation.presenter

/**
 * Indicates the actions supported on specific geolocation states.
 */
internal enum class GeoStateType {
    /**
     * Selects the handling in GeoBlockPresenter.onGeoAction.
     */
    REQUEST_GEO_PERMISSION, ENABLE_LOCATION, RETRY_LOCATION_READ, GO_TO_WEBSITE, OPEN_SETTINGS
}
