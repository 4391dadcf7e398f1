/*
 * Drives the geolocation blocking screen. When the checker allows it, this starts a geo check and
 * turns the asynchronous result into a view state plus analytics events. When a check cannot run,
 * it shows why instead: the permission is blocked or not granted, or location services are off.
 * Every geo check goes through performGeoCheck, whose callback geolocationCallback dispatches on
 * the result state. The permanently-blocked flag lives in GeoRepository: it is cleared when a
 * check starts from startPresenting or when permission is granted, and set when permission is
 * denied and no rationale should be shown.
 */
package com.tormebex.nsdk.geolocation.presenter

import app.animation2.TextUtils2
import app.geo.config.GeoConfig
import availability.AvailabilityCheck
import com.google.android.gms.common.api.ResolvableApiException
import response.GeolocationResult
import com.tormebex.nsdk.geolocation.domain.location.checker.model.GeolocationResultState.ALLOWED
import com.tormebex.nsdk.geolocation.domain.location.checker.model.GeolocationResultState.BANNED
import com.tormebex.nsdk.geolocation.domain.location.checker.model.GeolocationResultState.TIMEOUT
import com.tormebex.nsdk.geolocation.domain.location.checker.model.GeolocationResultState.USER_ATTENTION_REQUIRED
import com.tormebex.nsdk.geolocation.presenter.GeoRetryType.HIGH_ACCURACY_CANCELED
import com.tormebex.nsdk.geolocation.presenter.GeoRetryType.UNABLE_TO_DETERMINE_LOCATION
import com.tormebex.nsdk.geolocation.presenter.GeoStateType.ENABLE_LOCATION
import com.tormebex.nsdk.geolocation.presenter.GeoStateType.GO_TO_WEBSITE
import com.tormebex.nsdk.geolocation.presenter.GeoStateType.OPEN_SETTINGS
import com.tormebex.nsdk.geolocation.presenter.GeoStateType.REQUEST_GEO_PERMISSION
import com.tormebex.nsdk.geolocation.presenter.GeoStateType.RETRY_LOCATION_READ
import geo.analytics.AnalyticsTracker
import geo.permission.check.PermissionChecker
import geo.permission.request.PermissionRequester
import geo.store.GeoRepository
import geo.view.GeoView
import geolocation.checker.GeoCheck

internal class GeoBlockPresenter(
        private val view: GeoView,
        private val geoChecker: GeoCheck,
        private val permissionChecker: PermissionChecker,
        private val permissionRequester: PermissionRequester,
        private val locationChecker: AvailabilityCheck,
        private val permissionStore: GeoRepository,
        private val config: GeoConfig,
        private val tracker: AnalyticsTracker
) {

    /**
     * Makes sure showExtraAccuracyNeeded appears at most once. Only resetExtraAccuracyRequest sets
     * this back to false; ALLOWED, BANNED or TIMEOUT results leave it unchanged.
     */
    private var extraAccuracyShown = false

    fun startPresenting() {
        tracker.trackGeolocationWelcomePageState()
        // The blocked flag is cleared only if a check actually runs. If the checker refuses,
        // checkLocationState picks a screen that explains why.
        performGeoCheck(
                beforeCheck = { permissionStore.isPermissionPermanentlyBlocked = false },
                onCheckSkipped = { checkLocationState() }
        )
    }

    fun handlePermissionResult(
            permissions: Array<String>,
            grantResults: IntArray,
            shouldCheckRationale: Boolean
    ) {
        if (permissionRequester.isGrantedFromResult(permissions, grantResults)) {
            permissionStore.isPermissionPermanentlyBlocked = false
            // After a grant, if a check still cannot run, this goes straight to the
            // location-services-disabled screen and does not consult checkLocationState.
            performGeoCheck({}, { view.showLocationServicesDisabled() })
        } else if (shouldCheckRationale &&
                !permissionRequester.shouldShowRequestPermissionRationale()
        ) {
            permissionStore.isPermissionPermanentlyBlocked = true
            view.showDisallowedState()
        }
    }

    fun onGeoAction(stateType: GeoStateType) = when (stateType) {
        REQUEST_GEO_PERMISSION -> {
            view.showPermissionDialog()
            tracker.trackGrantPermissionClick()
        }
        ENABLE_LOCATION -> view.showEnableLocation()
        RETRY_LOCATION_READ -> {
            // Runs with no setup and no fallback, so if the check cannot run the current screen
            // stays as it is.
            performGeoCheck({}, {})
            tracker.trackGeolocationRetry()
        }
        GO_TO_WEBSITE -> {
            view.openWebsite(config.goToWebsiteUrl)
            tracker.trackGeolocationOpenBrowser()
        }
        OPEN_SETTINGS -> {
            view.showApplicationSettings()
            tracker.trackGeolocationOpenSettings()
        }
    }

    fun openMoreInfo() {
        view.goToMoreInfoPage()
        tracker.trackGeolocationMoreInfo()
    }

    fun trackHighAccuracyEnabled(highAccuracyEnabled: Boolean) {
        tracker.trackHighAccuracyDialog(highAccuracyEnabled)
    }

    /**
     * Clearing the flag lets a later USER_ATTENTION_REQUIRED result show the high-accuracy dialog
     * again.
     */
    fun resetExtraAccuracyRequest() {
        extraAccuracyShown = false
        view.showRetry(HIGH_ACCURACY_CANCELED)
        tracker.trackGeolocationUnableToDetermineState()
    }

    private fun performGeoCheck(beforeCheck: () -> Unit, onCheckSkipped: () -> Unit) {
        // The waiting screen and hiding the more-info link happen before the asynchronous check
        // starts, so the result callback can replace them.
        if (geoChecker.canPerformGeoCheck()) {
            beforeCheck()
            view.showWaitingForLocation()
            view.hideMoreInfoUrl()
            geoChecker.performGeoCheck(this::geolocationCallback)
        } else {
            onCheckSkipped()
        }
    }

    private fun geolocationCallback(result: GeolocationResult) {
        // A missing country code is tracked on its own and does not stop the state handling below.
        if (TextUtils2.isNullOrEmpty(result.response.countryCode)) {
            tracker.trackGeocodingUnknownState()
        }

        when (result.state) {
            BANNED -> tracker.trackGeocodingBanned(result.response.countryCode)
            TIMEOUT -> {
                // For example, a null error is tracked as "unknown"; otherwise the exception's
                // simple class name is used.
                val errorName = result.response.error?.javaClass?.simpleName ?: "unknown"
                tracker.trackGeocodingTimedOut(errorName)
            }
            else -> Unit
        }

        when (result.state) {
            ALLOWED -> view.close(result.response)
            BANNED -> {
                view.showLocationBannedState()
                if (config.showMoreInfo) view.showMoreInfoUrl()
                tracker.trackGeolocationBannedCountryState()
            }
            USER_ATTENTION_REQUIRED -> {
                // Throws IllegalArgumentException if this state arrives without an error. A
                // non-resolvable error, or a second resolvable one, shows nothing.
                val error = requireNotNull(result.response.error)
                if (!extraAccuracyShown && error is ResolvableApiException) {
                    view.showExtraAccuracyNeeded(error)
                    extraAccuracyShown = true
                }
            }
            TIMEOUT -> {
                // May first switch to a permission or services screen; showRetry is then called
                // regardless.
                checkLocationState()
                view.showRetry(UNABLE_TO_DETERMINE_LOCATION)
                tracker.trackGeolocationUnableToDetermineState()
            }
        }
    }

    private fun checkLocationState() {
        // Order matters: the blocked screen wins only while location is available. With the flag
        // set but services off, control moves on to the permission and services checks. If every
        // condition fails, the view is left unchanged.
        when {
            permissionStore.isPermissionPermanentlyBlocked && locationChecker.isAvailable -> {
                view.showDisallowedState()
            }
            !permissionChecker.isGranted -> view.showLocationPermissionNotGranted()
            !locationChecker.isAvailable -> {
                view.showLocationServicesDisabled()
                tracker.trackGeolocationDisabledLocationState()
            }
        }
    }
}
