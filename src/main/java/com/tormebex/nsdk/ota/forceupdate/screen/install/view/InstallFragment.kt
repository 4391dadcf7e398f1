/*
 * Shows the install screen. It inflates its layout, sets a cached download animation as the
 * background, and then plays or settles the foreground animation. It binds each state that the
 * view model's viewState emits to the header, title, description and install button. Data flows
 * one way from that LiveData into the views and comes back only through the install button, whose
 * click is sent to the view model as INSTALL_CLICKED.
 */
package com.tormebex.nsdk.ota.forceupdate.screen.install.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.newrelic.agent.android.instrumentation.Instrumented
import com.tormebex.nsdk.ota.extension.LottieImageView
import com.tormebex.nsdk.ota.forceupdate.screen.install.viewmodel.data.UIEvent
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.vendor.nsdk.ota.R
import app.resources4.OtaAnimationIds
import app.resources4.OtaResourceIds
import app.forceupdate.install.viewmodel.InstallViewModel
import app.forceupdate.install.factory.InstallViewModelFactory
import app.forceupdate.install.viewmodel.state.ViewState as InstallViewState
import ota.forceupdate.cache.LottieCompositionCache
import logging.holder.LoggerHolder

@Instrumented
internal class InstallFragment : Fragment() {

    /**
     * Created on first access, from the main thread only, so it needs no lazy synchronization.
     * ViewModelProviders keeps one instance scoped to this fragment.
     */
    private val viewModel: InstallViewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelProviders.of(this, InstallViewModelFactory()).get(InstallViewModel::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View? = inflater.inflate(R.layout.ota_fragment_install, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Takes its composition from the shared cache instead of loading it here. The progress
        // screen uses the same key for its background.
        requireView().findViewById<LottieImageView>(OtaResourceIds.ota_image_background).setComposition(
            LottieCompositionCache.instance.get(OtaAnimationIds.ota_anim_download)
        )
        requireView().findViewById<LottieImageView>(OtaResourceIds.ota_image).also {
            // A restored screen shows the final frame instead of replaying the animation
            if (savedInstanceState == null) {
                it.playAnimation()
            } else {
                it.progress = 1f
            }
            // With animations disabled, jump straight to the final frame
            if (it.speed == 0f) {
                it.progress = 1f
            }
        }
        viewModel.also {
            // Observed against the fragment's lifecycle, so states arrive only while it is
            // started. Each emission looks the views up again through requireView.
            it.viewState.observe(this, Observer<InstallViewState> { state ->
                LoggerHolder.logger.d("VIEW", "InstallFragment view state changed; state = $state")

                requireView().findViewById<TextView>(OtaResourceIds.ota_header).also {
                    it.text = state.header
                }
                requireView().findViewById<TextView>(OtaResourceIds.ota_title).also {
                    it.text = state.title
                }
                requireView().findViewById<TextView>(OtaResourceIds.ota_description).also {
                    it.text = state.description
                }
                requireView().findViewById<Button>(OtaResourceIds.ota_install_now).also {
                    it.text = state.installButtonText
                    // Revealed once a state supplies its text. Nothing in this fragment hides it
                    // again.
                    it.visibility = View.VISIBLE
                }
            })
        }
        // Each click forwards one INSTALL_CLICKED to the view model, which decides what follows.
        requireView().findViewById<Button>(OtaResourceIds.ota_install_now).also { button ->
            button.setOnClickListener { _ ->
                viewModel.onUIEvent(UIEvent.INSTALL_CLICKED)
            }
        }
    }
}
