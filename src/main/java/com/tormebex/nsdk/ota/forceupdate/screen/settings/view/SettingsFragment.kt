/*
 * Shows the force-update settings screen. It inflates the layout, sets up two Lottie image views
 * and then fills the header, title, description and settings button from the SettingsViewModel's
 * view state. Each emitted state overwrites all four texts. A tap on the settings button goes to
 * the view model as UIEvent.SETTINGS_CLICKED, so the fragment itself holds no logic about what
 * that click does.
 */
package com.tormebex.nsdk.ota.forceupdate.screen.settings.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.tormebex.nsdk.ota.extension.LottieImageView
import com.tormebex.nsdk.ota.forceupdate.screen.settings.viewmodel.data.UIEvent

import com.vendor.nsdk.ota.R
import app.resources4.OtaAnimationIds
import app.resources4.OtaResourceIds
import ota.forceupdate.cache.LottieCompositionCache
import app.forceupdate.settings.viewmodel.SettingsViewModel
import app.forceupdate.settings.factory.SettingsViewModelFactory
import logging.holder.LoggerHolder

internal class SettingsFragment : Fragment() {
    /**
     * Created on first use without locking, so it must only be touched from the main thread. The
     * factory builds the ViewModel scoped to this fragment, so it survives a configuration change.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this, SettingsViewModelFactory())
            .get(SettingsViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.ota_fragment_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<LottieImageView>(OtaResourceIds.ota_image_background)
            .setComposition(LottieCompositionCache.instance.get(OtaAnimationIds.ota_anim_download))
        requireView().findViewById<LottieImageView>(OtaResourceIds.ota_image).apply {
            // The animation plays only on a freshly created view. After recreation it jumps
            // straight to the end frame instead of replaying.
            if (savedInstanceState == null) {
                playAnimation()
            } else {
                progress = 1.0f
            }

            // At a speed of zero, playback never advances, so the end frame is set directly.
            if (speed == 0f) {
                progress = 1f
            }
        }

        viewModel.viewState.observe(this, Observer { state ->
            LoggerHolder.logger.d("VIEW", "SettingsFragment view state changed; state = $state")
            requireView().findViewById<TextView>(OtaResourceIds.ota_header).text = state.header
            requireView().findViewById<TextView>(OtaResourceIds.ota_title).text = state.title
            requireView().findViewById<TextView>(OtaResourceIds.ota_description).text =
                state.description
            requireView().findViewById<Button>(OtaResourceIds.ota_settings).text =
                state.settingsButtonText
            // The button is made visible only once a state has been delivered.
            requireView().findViewById<Button>(OtaResourceIds.ota_settings).visibility = View.VISIBLE
        })

        requireView().findViewById<Button>(OtaResourceIds.ota_settings).setOnClickListener {
            viewModel.onUIEvent(UIEvent.SETTINGS_CLICKED)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }
}
