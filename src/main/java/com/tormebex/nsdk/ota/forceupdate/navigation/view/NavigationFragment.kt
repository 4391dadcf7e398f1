/*
 * Hosts the force-update flow in one container whose child screen is swapped to follow the
 * NavigationState values emitted by NavigationViewModel. The view model is built lazily through
 * its factory on first use, and start and back-press events are forwarded to it. Each emitted
 * state maps to one screen tag and that screen's fragment class. FinishState instead clears the
 * Lottie composition cache and finishes the host activity.
 */
package com.tormebex.nsdk.ota.forceupdate.navigation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.sdk.ota.core.R
import ota.forceupdate.cache.LottieCompositionCache
import ui.backpress.BackPressListener
import ota.forceupdate.navigation.factory.NavigationViewModelFactory
import logging.holder.LoggerHolder
import com.tormebex.nsdk.ota.forceupdate.navigation.viewmodel.NavigationViewModel
import com.tormebex.nsdk.ota.forceupdate.navigation.viewmodel.data.NavigationState
import com.tormebex.nsdk.ota.forceupdate.screen.download.view.DownloadFragment
import com.tormebex.nsdk.ota.forceupdate.screen.error.view.ErrorFragment
import com.tormebex.nsdk.ota.forceupdate.screen.install.view.InstallFragment
import com.tormebex.nsdk.ota.forceupdate.screen.progress.view.ProgressFragment
import com.tormebex.nsdk.ota.forceupdate.screen.settings.view.SettingsFragment

internal class NavigationFragment : Fragment(), BackPressListener {

    /**
     * NONE skips locking on first access; the view model is reached from the fragment's lifecycle
     * and back-press callbacks.
     */
    private val navigationViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this, NavigationViewModelFactory()).get(NavigationViewModel::class.java)
    }

    /**
     * showScreen creates each screen from its class here, so a tag with no entry fails the
     * requireNotNull check.
     */
    private val screenFragments = mapOf(
        DOWNLOAD_TAG to DownloadFragment::class.java,
        PROGRESS_TAG to ProgressFragment::class.java,
        INSTALL_TAG to InstallFragment::class.java,
        ERROR_TAG to ErrorFragment::class.java,
        SETTINGS_TAG to SettingsFragment::class.java
    )

    /**
     * Always reports the back press as consumed and leaves what it means to the view model.
     */
    override fun onBackPressed(): Boolean {
        navigationViewModel.onBackPressed()
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.ota_fragment_navigation, container, false)
    }

    override fun onStart() {
        super.onStart()
        navigationViewModel.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navigationViewModel.navigationState.observe(this, Observer { state ->
            LoggerHolder.logger.d("VIEW", "New navigation State: ${state.javaClass.simpleName}")
            when (state) {
                NavigationState.AskInstallState -> showScreen(DOWNLOAD_TAG)
                NavigationState.ProgressState -> showScreen(PROGRESS_TAG)
                NavigationState.InstallState -> showScreen(INSTALL_TAG)
                NavigationState.ErrorState -> showScreen(ERROR_TAG)
                NavigationState.SettingsState -> showScreen(SETTINGS_TAG)
                // The cache is cleared before finishing; if the fragment is detached, activity is
                // null and no finish happens.
                NavigationState.FinishState -> {
                    LottieCompositionCache.instance.clear()
                    activity?.finish()
                }
            }
        })
    }

    private fun showScreen(tag: String) {
        // If a fragment with this tag is already attached, nothing is done, so a repeated state
        // such as ProgressState arriving twice keeps the current screen instead of recreating it.
        if (childFragmentManager.findFragmentByTag(tag) == null) {
            childFragmentManager.beginTransaction().apply {
                val containerId = R.id.ota_force_update_container
                // Builds a new fragment from the mapped class name; a tag missing from
                // screenFragments leaves fragment null.
                val fragment = screenFragments[tag]?.let { instantiate(requireContext(), it.name) }

                requireNotNull(fragment) { "Fragment screen is missing for tag: $tag" }
                // replace removes whatever screen the container holds, so one screen shows at a
                // time, and the tag lets the check above find it later.
                replace(containerId, fragment, tag)

                commit()
            }
        }
    }

    /**
     * These tags serve both as keys into screenFragments and as fragment-manager tags for the
     * attached screens.
     */
    private companion object {
        private const val DOWNLOAD_TAG = "DOWNLOAD_TAG"
        private const val PROGRESS_TAG = "PROGRESS_TAG"
        private const val INSTALL_TAG = "INSTALL_TAG"
        private const val ERROR_TAG = "ERROR_TAG"
        private const val SETTINGS_TAG = "SETTINGS_TAG"
    }
}
