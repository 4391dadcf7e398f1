/*
 * Shows the error screen, with a retry button over a background Lottie view that reuses the
 * composition the download screen cached. Each ViewState from ErrorViewModel fills the header,
 * title and description and sets the retry button's text and visibility. Tapping retry sends
 * RETRY_CLICKED. On first show the foreground animation plays forward. A restored view, or one
 * with animations disabled, starts at the last frame. When a state sets isReadyToTransition, the
 * animation plays backward before TRANSITION_FINISHED is sent, or the event is sent at once if
 * speed is zero.
 */
package com.tormebex.nsdk.ota.forceupdate.screen.error.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.newrelic.agent.android.instrumentation.Instrumented
import com.tormebex.nsdk.ota.extension.LottieImageView
import com.tormebex.nsdk.ota.forceupdate.screen.error.viewmodel.data.UIEvent

import com.vendor.nsdk.ota.R
import ota.forceupdate.cache.LottieCompositionCache
import app.forceupdate.error.animation.TransitionFinishedListener
import app.ota.error.viewmodel.ErrorViewModel
import app.forceupdate.error.factory.ErrorViewModelFactory
import app.forceupdate.error.viewmodel.state.ViewState as ErrorViewState
import logging.holder.LoggerHolder

@Instrumented
class ErrorFragment : Fragment() {

    /**
     * Read only on the main thread, from callbacks, listeners and the observer, so no locking is
     * needed.
     */
    val viewModel: ErrorViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(
            this, ErrorViewModelFactory()
        ).get(ErrorViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.ota_fragment_error, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Background reuses the composition cached by the download screen
        requireView().findViewById<LottieImageView>(R.id.ota_image_background)
            .setComposition(LottieCompositionCache.instance.get(R.raw.ota_anim_download))

        val imageView = requireView().findViewById<LottieImageView>(R.id.ota_image)
        if (savedInstanceState == null) {
            // First show plays the animation forward from its start.
            imageView.playAnimation()
        } else {
            // A restored view shows the end frame instead of replaying the intro.
            imageView.setProgress(1.0f)
        }
        // Animations disabled: jump to the final frame
        if (imageView.speed == 0.0f) {
            imageView.setProgress(1.0f)
        }
        // The current state arrives once the owner is started, so the views are filled on first
        // show.
        viewModel.viewState.observe(this, Observer<ErrorViewState> { state ->
            LoggerHolder.logger.d("VIEW", "ErrorFragment view state changed; state = $state")
            setViewState(state)
        })

        requireView().findViewById<Button>(R.id.ota_retry).setOnClickListener {
            viewModel.onUIEvent(
                UIEvent.RETRY_CLICKED
            )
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

    /**
     * Writes every field on each emission; the retry button uses GONE when hidden, so it takes no
     * space.
     */
    private fun setViewState(state: ErrorViewState) {
        with(state) {
            requireView().findViewById<TextView>(R.id.ota_header).text = header
            requireView().findViewById<TextView>(R.id.ota_title).text = title
            requireView().findViewById<TextView>(R.id.ota_description).text = description
            with(requireView().findViewById<Button>(R.id.ota_retry)) {
                text = state.retryButtonText
                this.visibility = if (state.isRetryButtonVisible) View.VISIBLE else View.GONE
            }
            if (isReadyToTransition) {
                with(requireView().findViewById<LottieImageView>(R.id.ota_image)) {
                    if (speed != 0.0f) {
                        // Play the animation backwards, then finish the transition
                        cancelAnimation()
                        removeAllAnimatorListeners()
                        addAnimatorListener(TransitionFinishedListener(this, this@ErrorFragment))
                        // Runs from the current frame back toward the start, so a restored view at
                        // progress 1.0 plays the whole animation in reverse.
                        playAnimationReversed()
                    } else {
                        // With animations disabled, nothing will play, so report the transition at
                        // once; unlike the download screen, no composition is cached here.
                        this@ErrorFragment.viewModel.onUIEvent(UIEvent.TRANSITION_FINISHED)
                    }
                }
            }
        }
    }
}
