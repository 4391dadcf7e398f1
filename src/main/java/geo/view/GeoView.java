package geo.view;

import com.google.android.gms.common.api.ResolvableApiException;
import com.tormebex.nsdk.geolocation.presenter.GeoRetryType;

import org.jetbrains.annotations.NotNull;

import response.GeolocationResponse;

/**
 * Encapsulates actions on the client/view layer
 */
public interface GeoView {

    /**
     * Asks the user for the location permission.
     */
    void showPermissionDialog();

    /**
     * Prompts the user to turn location on.
     */
    void showEnableLocation();

    /**
     * Show extra accuracy needed with potential for resolution action.
     */
    void showExtraAccuracyNeeded(final @NotNull ResolvableApiException resolvableApiException);

    /**
     * Show location service disabled state.
     */
    void showLocationServicesDisabled();

    /**
     * Show application settings to request user change.
     */
    void showApplicationSettings();

    /**
     * Show Geolocation's banned state
     */
    void showLocationBannedState();

    /**
     * Show Geolocation's disallowed state
     */
    void showDisallowedState();

    /**
     * Show Permission needed state
     */
    void showLocationPermissionNotGranted();

    /**
     * Show Waiting for location retrieve state
     */
    void showWaitingForLocation();

    /**
     * Close the view with the given response.
     */
    void close(final @NotNull GeolocationResponse response);

    /**
     * Shows a retry option of the given type.
     */
    void showRetry(final @NotNull GeoRetryType retryType);

    /**
     * The more-info page, URL visibility and website methods drive the informational actions on
     * this view.
     */
    void goToMoreInfoPage();

    void showMoreInfoUrl();

    void hideMoreInfoUrl();

    void openWebsite(final @NotNull String websiteUrl);
}
