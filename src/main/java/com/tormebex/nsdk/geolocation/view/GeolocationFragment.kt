/*
 * Runs a location gate screen. It builds a GeoBlockPresenter on first use and passes it an inner
 * Contractor as the GeoView, so the presenter decides the state and Contractor draws it. Lifecycle
 * callbacks, button clicks, permission results and activity results all flow into the presenter.
 * The presenter answers by calling Contractor to set the title, description, buttons and Lottie
 * animation, or to launch system screens. Each action button keeps its GeoStateType in its tag,
 * which is read at click time. The final GeolocationResponse leaves through onGeolocationResult.
 */
package com.tormebex.nsdk.geolocation.view

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.google.android.gms.common.api.ResolvableApiException
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import com.tormebex.nsdk.geolocation.domain.location.availabilitychecker.provider.LocationAvailabilityCheckerProvider
import com.tormebex.nsdk.geolocation.presenter.GeoBlockPresenter
import com.tormebex.nsdk.geolocation.presenter.GeoRetryType
import com.tormebex.nsdk.geolocation.presenter.GeoStateType
import geo.resources.R.layout as LayoutIds
import geo.resources.R.raw as RawIds
import geo.resources.StringIds
import geo.resources.ViewIds
import geo.analytics.AnalyticsHolder
import app.geo.config.ConfigHolder
import factory.GeolocationCheckerHolder
import response.GeolocationResponse
import geo.permission.LocationPermissionFactory
import geo.permission.PermissionModule
import geo.store.factory.GeoRepositoryFactory
import app.location2.Translations
import app.location2.LocationHolder
import app.animation2.startNextAnimation
import geo.sdk.module.core.util.ui.SettingsUtils
import app.animation2.TextUtils2
import geo.sdk.module.core.util.ui.ThreadUtils
import app.animation2.LottieAnimationUtils.addAnimatorEndListener
import app.animation2.LottieAnimationUtils.loadAnimation
import geo.view.GeoView

/**
 * Fragment that hosts the location gate UI; New Relic instrumentation wraps onCreateView with
 * TraceMachine calls.
 */
@Instrumented
internal class GeolocationFragment : Fragment(), TraceFieldInterface {

    /**
     * Set by the host and invoked from Contractor.close with the presenter's final response; if it
     * is still null at that moment the response is simply not delivered.
     */
    var onGeolocationResult: ((GeolocationResponse) -> Unit)? = null

    /**
     * Read once when the fragment is constructed; later changes to ConfigHolder.config are not
     * seen by this instance.
     */
    private val settings = ConfigHolder.config

    /**
     * Resolved on first read and then cached. If the shared LocationHolder.clock still equals
     * Translations.EMPTY it is replaced with Translations.default built from this context, so
     * later readers reuse that stored value. checkNotNull throws IllegalStateException if the
     * first read happens while the fragment has no context.
     */
    private val translations: Translations by lazy() {
        val fragmentContext = checkNotNull(context)
        if (LocationHolder.clock == Translations.EMPTY) {
            LocationHolder.clock = Translations.default(fragmentContext)
        }
        LocationHolder.clock
    }

    /**
     * Created once on first access from the attached activity; the permission manager gets the
     * activity itself, while the other collaborators get the application context. Reading it while
     * detached throws, so it must only be touched from attached-state callbacks such as onStart,
     * result callbacks and click handlers.
     */
    private val presenter: GeoBlockPresenter by lazy {
        val activity = activity ?: throw IllegalStateException("Presenter cannot be instantiated. " +
                "Fragment is not yet attached!")
        val applicationContext = activity.applicationContext

        GeoBlockPresenter(
            Contractor(),
            GeolocationCheckerHolder.geolocationChecker(applicationContext),
            PermissionModule.permissionChecker(applicationContext),
            LocationPermissionFactory.INSTANCE.getLocationPermissionManager(activity),
            LocationAvailabilityCheckerProvider.provide(applicationContext),
            GeoRepositoryFactory.INSTANCE.geoRepository(applicationContext),
            settings,
            AnalyticsHolder.analytics
        )
    }

    override fun _nr_setTrace(trace: Trace) {
        // Tracing is handled through TraceMachine in onCreateView.
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Other request codes fall through with no effect beyond the super call.
        when (requestCode) {
            REQUEST_CHECK_SETTINGS -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // User has enabled high accuracy
                        presenter.startPresenting()
                    }
                    Activity.RESULT_CANCELED -> {
                        // User rejected
                        presenter.resetExtraAccuracyRequest()
                    }
                    else -> {
                        // Ignore
                    }
                }

                // Runs for every result code on this request, so an unexpected code from the else
                // branch is recorded as not enabled, just like a cancel.
                presenter.trackHighAccuracyEnabled(resultCode == Activity.RESULT_OK)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The enter/exit pair brackets only the inflation; the view is inflated with attachToRoot
        // false because the fragment manager attaches it to the container itself.
        TraceMachine.enterMethod(null, "GeolocationFragment#onCreateView", null)
        val rootView = inflater.inflate(LayoutIds.whn_geo_fragment_geolocation, container, false)
        TraceMachine.exitMethod()
        return rootView
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            PERMISSIONS_REQUEST_CODE -> {
                // This flag depends only on the API level, so it is true on API 23 and above
                // whatever the user chose; the actual choice is carried by grantResults.
                val hasSelectedAllow = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                presenter.handlePermissionResult(permissions, grantResults, hasSelectedAllow)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Restarting the presenter on every onStart re-checks state after the user returns from
        // the settings or location screens opened by Contractor.
        presenter.startPresenting()
        // The animation view is resumed here and paused in onStop, so it does not keep running
        // while the fragment is not visible.
        requireView().findViewById<LottieAnimationView>(ViewIds.geolocation_animation).resumeAnimation()
    }

    override fun onStop() {
        super.onStop()
        requireView().findViewById<LottieAnimationView>(ViewIds.geolocation_animation).pauseAnimation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The label comes from translations, but a click only notifies the presenter, which
        // decides whether to call goToMoreInfoPage.
        requireView().findViewById<TextView>(ViewIds.geolocation_more_info).text = TextUtils2.toSpannable(translations.moreInfoUrl)
        requireView().findViewById<TextView>(ViewIds.geolocation_more_info).setOnClickListener {
            presenter.openMoreInfo()
        }

        // The action is chosen from the button's tag when it is clicked, not when the listener is
        // attached, so it follows whichever state last called handlePrimaryButton. A state method
        // must run before the first click, because the tag is cast to a non-null GeoStateType.
        requireView().findViewById<Button>(ViewIds.geolocation_primary_action_button).setOnClickListener {
            requireView().findViewById<Button>(ViewIds.geolocation_primary_action_button).run {
                presenter.onGeoAction((tag as GeoStateType))
            }
        }

        // Same tag-driven dispatch as the primary button; the tag is written by
        // updateSecondaryButton.
        requireView().findViewById<Button>(ViewIds.geolocation_secondary_action_button).setOnClickListener {
            requireView().findViewById<Button>(ViewIds.geolocation_secondary_action_button).run {
                presenter.onGeoAction((tag as GeoStateType))
            }
        }
    }

    /**
     * Every state method that touches views posts its work to the UI thread, so the presenter may
     * call it from any thread. View lookups use the nullable view, so they are skipped when no
     * view exists, but requireContext still needs the fragment to be attached.
     */
    private inner class Contractor : GeoView {

        /**
         * One drawable per animation family, each loaded once per show call and then swapped onto
         * the single LottieAnimationView by the start methods below.
         */
        private val geolocationAnimation = LottieDrawable()
        private val loadingAnimation = LottieDrawable()
        private val disallowedAnimation = LottieDrawable()

        override fun close(response: GeolocationResponse) {
            onGeolocationResult?.invoke(response)
        }

        override fun openWebsite(url: String) {
            // Finds an external handler by asking which activities can view a bare https URI and
            // taking the first whose package differs from this app's. For example, a list of [host
            // app, browser] picks the browser. An empty list or a list holding only the host app
            // gives null.
            val websiteIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://"))
            val packageName: String? = activity?.packageManager?.queryIntentActivities(websiteIntent, 0)
                ?.takeIf { it.isNotEmpty() }
                ?.map { it.activityInfo.packageName }
                ?.find { it != activity?.packageName }

            if (packageName != null) {
                val intent =
                    Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(packageName)
                startActivity(intent)
            } else {
                // The error toast is shown only while a context is present; otherwise the failure
                // is silent.
                val message = StringIds.whn_geo_no_browser_error
                context?.let {
                    Toast.makeText(
                        it,
                        message,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }

        override fun hideMoreInfoUrl() {
            ThreadUtils.runOnUiThread(this@GeolocationFragment) {
                view?.findViewById<TextView>(ViewIds.geolocation_more_info)?.visibility = View.INVISIBLE
            }
        }

        override fun showMoreInfoUrl() {
            ThreadUtils.runOnUiThread(this@GeolocationFragment) {
                view?.findViewById<TextView>(ViewIds.geolocation_more_info)?.visibility = View.VISIBLE
            }
        }

        override fun goToMoreInfoPage() {
            // The target comes from settings.moreInfoUrl, which is separate from
            // translations.moreInfoUrl shown as the link text.
            openWebsite(settings.moreInfoUrl)
        }

        override fun showLocationServicesDisabled() {
            ThreadUtils.runOnUiThread(this@GeolocationFragment) {
                view?.findViewById<TextView>(ViewIds.geolocation_title)?.setText(translations.whereAreYou)
                view?.findViewById<TextView>(ViewIds.geolocation_description)?.setText(translations.unableToDetermineLocation)
                handlePrimaryButton(GeoStateType.ENABLE_LOCATION)
                updateSecondaryButton(GeoStateType.GO_TO_WEBSITE)
                val animation = geolocationAnimation
                // The start call runs in loadAnimation's completion callback, so frames are set
                // only after the composition has loaded into the drawable.
                loadAnimation(animation, requireContext(), RawIds.whn_geo_share_location) {
                    startGeolocationAnimation()
                }
            }
        }

        override fun showLocationBannedState() {
            ThreadUtils.runOnUiThread(this@GeolocationFragment) {
                view?.findViewById<TextView>(ViewIds.geolocation_title)?.setText(translations.whereAreYou)
                view?.findViewById<TextView>(ViewIds.geolocation_description)?.setText(translations.descriptionBannedCountry)
                handlePrimaryButton(GeoStateType.RETRY_LOCATION_READ)
                updateSecondaryButton(GeoStateType.GO_TO_WEBSITE)
                val animation = geolocationAnimation
                loadAnimation(animation, requireContext(), RawIds.whn_geo_share_location) {
                    startGeolocationAnimation()
                }
            }
        }

        override fun showRetry(geoStateType: GeoRetryType) {
            ThreadUtils.runOnUiThread(this@GeolocationFragment) {
                handlePrimaryButton(GeoStateType.RETRY_LOCATION_READ)
                updateSecondaryButton(GeoStateType.GO_TO_WEBSITE)
                // This when is used as an expression, so it must cover every GeoRetryType; adding
                // a retry type means adding a branch here.
                val description = when (geoStateType) {
                    // HIGH_ACCURACY_CANCELED reuses the banned-country text and UNABLE_TO_DETERMINE_LOCATION
                    // the generic text; the title is left as the previous state set it.
                    GeoRetryType.HIGH_ACCURACY_CANCELED  -> translations.descriptionBannedCountry
                    GeoRetryType.UNABLE_TO_DETERMINE_LOCATION  -> translations.unableToDetermineLocation
                }
                view?.findViewById<TextView>(ViewIds.geolocation_description)?.setText(description)
                val animation = geolocationAnimation
                loadAnimation(animation, requireContext(), RawIds.whn_geo_share_location) {
                    startGeolocationAnimation()
                }
            }
        }

        override fun showDisallowedState() {
            ThreadUtils.runOnUiThread(this@GeolocationFragment) {
                view?.findViewById<TextView>(ViewIds.geolocation_title)?.setText(
                    translations.whereAreYou
                )
                view?.findViewById<TextView>(ViewIds.geolocation_description)?.setText(
                    translations.permissionDenied
                )
                handlePrimaryButton(GeoStateType.OPEN_SETTINGS)
                updateSecondaryButton(GeoStateType.GO_TO_WEBSITE)
                val animation = disallowedAnimation
                loadAnimation(animation, requireContext(), RawIds.whn_geo_disallowed) {
                    startDisallowedGeolocationAnimation()
                }
            }
        }

        /**
         * This runs without a UI-thread hop, and the resolution is started on the activity with
         * REQUEST_CHECK_SETTINGS; if the fragment is detached, nothing is launched.
         */
        override fun showExtraAccuracyNeeded(exception: ResolvableApiException) {
            activity?.let {
                exception.startResolutionForResult(
                    it,
                    REQUEST_CHECK_SETTINGS
                )
            }
        }

        override fun showPermissionDialog() {
            // A permission manager is fetched again from the factory, and the request uses
            // PERMISSIONS_REQUEST_CODE, the same code onRequestPermissionsResult checks.
            activity?.let { activity ->
                LocationPermissionFactory.INSTANCE.getLocationPermissionManager(activity)
                    .requestPermission(PERMISSIONS_REQUEST_CODE)
            }
        }

        override fun showApplicationSettings() {
            activity?.let { SettingsUtils.showApplicationSettings(it, REQUEST_CHECK_SETTINGS) }
        }

        override fun showEnableLocation() {
            // This is started without a result request, so the user's return is picked up by
            // onStart calling startPresenting again.
            val intent = Intent(
                Settings.ACTION_LOCATION_SOURCE_SETTINGS
            )
            startActivity(intent)
        }

        override fun showWaitingForLocation() {
            ThreadUtils.runOnUiThread(this@GeolocationFragment) {
                view?.findViewById<TextView>(ViewIds.geolocation_title)?.setText(translations.whereAreYou)
                view?.findViewById<TextView>(ViewIds.geolocation_description)?.setText(translations.pleaseWait)
                // The primary button is made INVISIBLE so it keeps its layout space, while the
                // secondary button is removed with GONE.
                view?.findViewById<Button>(ViewIds.geolocation_primary_action_button)?.visibility = View.INVISIBLE
                updateSecondaryButton(null)
                val animation = loadingAnimation
                loadAnimation(animation, requireContext(), RawIds.whn_geo_spinner) {
                    startLoadingGeolocationAnimation()
                }
            }
        }

        override fun showLocationPermissionNotGranted() {
            ThreadUtils.runOnUiThread(this@GeolocationFragment) {
                view?.findViewById<TextView>(ViewIds.geolocation_title)?.setText(
                    translations.whereAreYou
                )
                view?.findViewById<TextView>(ViewIds.geolocation_description)?.setText(
                    translations.descriptionCheck
                )
                handlePrimaryButton(GeoStateType.REQUEST_GEO_PERMISSION)
                updateSecondaryButton(null)
                val animation = geolocationAnimation
                loadAnimation(animation, requireContext(), RawIds.whn_geo_share_location) {
                    startGeolocationAnimation()
                }
            }
        }

        /**
         * Label, tag and visibility are set together, so the tag read by the click handler always
         * matches the text the user sees.
         */
        private fun handlePrimaryButton(type: GeoStateType) {
            view?.findViewById<Button>(ViewIds.geolocation_primary_action_button)?.run {
                text = type.getButtonLabel()
                tag = type
                visibility = View.VISIBLE
            }
        }

        /**
         * Plays in two phases: frames 250 to 390 play once, then the end listener loops frames 390
         * to 530 forever. The listener is registered before the first play so that the end of the
         * one-shot run starts the loop.
         */
        private fun startDisallowedGeolocationAnimation() {
            val animation = disallowedAnimation
            view?.findViewById<LottieAnimationView>(ViewIds.geolocation_animation)?.let {
                startNextAnimation(it, animation)
            }
            addAnimatorEndListener(animation) {
                animation.setMinAndMaxFrame(390, 530)
                animation.repeatCount = ValueAnimator.INFINITE
                animation.playAnimation()
            }
            animation.setMinAndMaxFrame(250, 390)
            animation.repeatCount = 0
            animation.playAnimation()
        }

        /**
         * Same two-phase pattern with other ranges: frames 0 to 111 play once as an intro, then
         * frames 111 to 239 repeat indefinitely.
         */
        private fun startGeolocationAnimation() {
            val animation = geolocationAnimation
            view?.findViewById<LottieAnimationView>(ViewIds.geolocation_animation)?.let {
                startNextAnimation(it, animation)
            }
            addAnimatorEndListener(animation) {
                animation.setMinAndMaxFrame(111, 239)
                animation.repeatCount = ValueAnimator.INFINITE
                animation.playAnimation()
            }
            animation.setMinAndMaxFrame(0, 111)
            animation.repeatCount = 0
            animation.playAnimation()
        }

        /**
         * The spinner has no intro phase; it loops its whole frame range from the start.
         */
        private fun startLoadingGeolocationAnimation() {
            val animation: LottieDrawable = loadingAnimation
            view?.findViewById<LottieAnimationView>(ViewIds.geolocation_animation)?.let {
                startNextAnimation(it, animation)
            }
            animation.repeatCount = ValueAnimator.INFINITE
            animation.playAnimation()
        }

        fun showPrimaryButton() {
            ThreadUtils.runOnUiThread(this@GeolocationFragment) {
                view?.findViewById<Button>(ViewIds.geolocation_primary_action_button)
                    ?.run { visibility = View.VISIBLE }
            }
        }

        fun hidePrimaryButton() {
            ThreadUtils.runOnUiThread(this@GeolocationFragment) {
                view?.findViewById<Button>(ViewIds.geolocation_primary_action_button)
                    ?.run { visibility = View.INVISIBLE }
            }
        }

        /**
         * A null type removes the button. A non-null type always sets the label and tag, but the
         * button is visible only when settings.showGoToWebsite is true; for example, GO_TO_WEBSITE
         * with the flag false gets its tag set yet stays GONE.
         */
        private fun updateSecondaryButton(type: GeoStateType?) {
            view?.findViewById<Button>(ViewIds.geolocation_secondary_action_button)?.run {
                if (type == null) {
                    visibility = View.GONE
                } else {
                    text = type.getButtonLabel()
                    tag = type
                    visibility = if (settings.showGoToWebsite) View.VISIBLE else View.GONE
                }
            }
        }

        /**
         * An exhaustive mapping from each GeoStateType to its translated label, used by both
         * buttons.
         */
        private fun GeoStateType.getButtonLabel() = when (this) {
            GeoStateType.RETRY_LOCATION_READ -> translations.retry
            GeoStateType.REQUEST_GEO_PERMISSION -> translations.grantAccess
            GeoStateType.OPEN_SETTINGS -> translations.goToSettings
            GeoStateType.ENABLE_LOCATION -> translations.enableLocation
            GeoStateType.GO_TO_WEBSITE -> translations.goToWebsite
        }
    }

    private companion object {
        // Shared by the location accuracy resolution and the application settings screen
        const val REQUEST_CHECK_SETTINGS = 1523
        /**
         * Request code for the runtime permission dialog; it must match between
         * showPermissionDialog and onRequestPermissionsResult.
         */
        const val PERMISSIONS_REQUEST_CODE = 5
    }
}
