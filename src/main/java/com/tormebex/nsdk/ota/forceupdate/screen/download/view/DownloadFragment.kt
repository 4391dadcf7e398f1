/*
 * Shows the download prompt: it inflates the layout, runs a Lottie animation and renders each
 * ViewState from DownloadViewModel into three text views and two buttons. Button taps go to the
 * view model as UIEvent values, and the view model answers through its viewState LiveData, which
 * is observed from onViewCreated. When a state sets isReadyToTransition, the animation plays to
 * its end, or jumps to its last frame when animation speed is zero. The composition is then stored
 * in LottieCompositionCache before TRANSITION_FINISHED is sent back. The animation is paused in
 * onStop and resumed in onStart.
 */
package com.tormebex.nsdk.ota.forceupdate.screen.download.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.airbnb.lottie.LottieDrawable
import com.newrelic.agent.android.instrumentation.Instrumented
import com.tormebex.nsdk.ota.extension.LottieImageView
import com.tormebex.nsdk.ota.forceupdate.screen.download.viewmodel.data.UIEvent

import com.vendor.nsdk.ota.R
import ota.forceupdate.cache.LottieCompositionCache
import ota.forceupdate.animation.AnimationEndListener
import ota.forceupdate.animation.LoopAnimationListener
import app.forceupdate.viewmodel.DownloadViewModel
import app.forceupdate.download.factory.DownloadViewModelFactory
import app.forceupdate.viewmodel.state.ViewState
import logging.holder.LoggerHolder

@Instrumented
class DownloadFragment : Fragment() {

    /**
     * Read only from lifecycle callbacks, click listeners and the LiveData observer, which all run
     * on the main thread, so NONE skips locking.
     */
    private val viewModel: DownloadViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(
            this, DownloadViewModelFactory()
        ).get(DownloadViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.ota_fragment_download, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Resume rather than play, so the animation continues from the frame where onStop paused
        // it.
        requireView().findViewById<LottieImageView>(R.id.ota_image).resumeAnimation()
    }

    override fun onStop() {
        super.onStop()
        requireView().findViewById<LottieImageView>(R.id.ota_image).pauseAnimation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val imageView = requireView().findViewById<LottieImageView>(R.id.ota_image)
        // First show plays up to frame 200; a restored view loops frames 90..200
        if (savedInstanceState == null) {
            imageView.addAnimatorListener(LoopAnimationListener(imageView))
            imageView.setMaxFrame(200)
        } else {
            imageView.setMinAndMaxFrame(90, 200)
            // Loop forever with no listener, unlike the first show, which attaches
            // LoopAnimationListener.
            imageView.repeatCount = LottieDrawable.INFINITE
            imageView.playAnimation()
        }
        // Animations disabled: show a static frame instead
        if (imageView.speed == 0.0f) {
            // Frame 90 is the start of the restored loop range 90..200.
            imageView.frame = 90
        }
        // LiveData delivers its latest value once the owner is started, so the texts are filled
        // even if the state was set before this call.
        viewModel.viewState.observe(this, Observer<ViewState> { state ->
            LoggerHolder.logger.d("VIEW", "DownloadFragment view state changed; state = $state")
            setViewState(state)
        })

        // Taps only send events; the text and visibility of each button come from setViewState.
        requireView().findViewById<Button>(R.id.ota_download_now)
            .setOnClickListener { viewModel.onUIEvent(UIEvent.DOWNLOAD_CLICK) }
        requireView().findViewById<Button>(R.id.ota_download_later)
            .setOnClickListener { viewModel.onUIEvent(UIEvent.POSTPONE_DOWNLOAD_CLICK) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Writes every field of the state on each emission; hidden buttons use GONE, so they take no
     * layout space.
     */
    private fun setViewState(state: ViewState) {
        with(state) {
            requireView().findViewById<TextView>(R.id.ota_header).text = header
            requireView().findViewById<TextView>(R.id.ota_title).text = title
            requireView().findViewById<TextView>(R.id.ota_description).text = description
            with(requireView().findViewById<Button>(R.id.ota_download_now)) {
                text = state.downloadButtonText
                this.visibility = if (state.isDownloadButtonVisible) View.VISIBLE else View.GONE
            }
            with(requireView().findViewById<Button>(R.id.ota_download_later)) {
                text = state.postponeButtonText
                this.visibility =
                    if (state.isPostponeButtonVisible) View.VISIBLE else View.GONE
            }
            if (isReadyToTransition) {
                with(requireView().findViewById<LottieImageView>(R.id.ota_image)) {
                    if (speed != 0.0f) {
                        // Play the animation through to its end, then finish the transition
                        pauseAnimation()
                        // Drops the LoopAnimationListener added at first show, so only
                        // AnimationEndListener reacts to this run.
                        removeAllAnimatorListeners()
                        addAnimatorListener(AnimationEndListener(this, this@DownloadFragment))
                        // Int.MAX_VALUE lifts the 200-frame cap, so the run reaches the
                        // composition's own last frame.
                        setMaxFrame(Int.MAX_VALUE)
                        // Zero clears the INFINITE count set for restored views, so the animation
                        // ends once.
                        this.repeatCount = 0
                        resumeAnimation()
                    } else {
                        // No animation will run, so show the final frame and go straight to
                        // caching.
                        progress = 1.0f
                        cacheComposition()
                    }
                }
            }
        }
    }

    /**
     * Stores the loaded composition under R.raw.ota_anim_download, the key ErrorFragment reads for
     * its background. requireNotNull throws IllegalArgumentException if no composition is loaded.
     * The cache is written before TRANSITION_FINISHED is sent, so whatever reacts to that event
     * finds the entry.
     */
    fun cacheComposition() {
        val imageView = requireView().findViewById<LottieImageView>(R.id.ota_image)
        LottieCompositionCache.instance
            .set(R.raw.ota_anim_download, requireNotNull(imageView.composition))
        viewModel.onUIEvent(UIEvent.TRANSITION_FINISHED)
    }

    companion object
}
