/*
 * Shows download progress. It inflates its layout, sets the cached download animation as the
 * background, and redraws the header, title, description, foreground animation and two progress
 * labels each time the view model's viewState emits. One ValueAnimator, kept across emissions,
 * drives the foreground animation's progress. Each new state cancels it and restarts it from the
 * current frame towards the target, so the drawn progress moves smoothly instead of jumping. The
 * view model comes from SizeViewModelFactory and is scoped to this fragment.
 */
package com.tormebex.nsdk.ota.forceupdate.screen.progress.view

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.newrelic.agent.android.instrumentation.Instrumented
import com.tormebex.nsdk.ota.extension.LottieImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.vendor.nsdk.ota.R
import app.resources4.OtaAnimationIds
import app.resources4.OtaResourceIds
import app.download.progress.ProgressViewModel
import app.download.progress.state.ViewState as ProgressViewState
import app.forceupdate.size.factory.SizeViewModelFactory
import ota.forceupdate.cache.LottieCompositionCache
import logging.holder.LoggerHolder

@Instrumented
internal class ProgressFragment : Fragment() {

    /**
     * Created lazily on first access in onViewCreated, from the main thread only.
     */
    private val viewModel: ProgressViewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelProviders.of(this, SizeViewModelFactory()).get(ProgressViewModel::class.java) }
    /**
     * ofFloat() starts with no values; they are set for each state before every start. The 100 ms
     * duration applies to every step whatever its distance, so 0.2 to 0.9 takes as long as 0.5 to
     * 0.6.
     */
    private val progressAnimator = ValueAnimator.ofFloat().also { animator ->
        animator.duration = 100L
        animator.addUpdateListener {
            // Looks the view up on every tick and tolerates a missing one, so a tick after the
            // view is destroyed changes nothing.
            view?.findViewById<LottieImageView>(OtaResourceIds.ota_image)?.progress = it.animatedValue as Float
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View = inflater.inflate(R.layout.ota_fragment_progress, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set once per view creation, with the same cached key the install screen uses.
        requireView().findViewById<LottieImageView>(OtaResourceIds.ota_image_background).setComposition(
            LottieCompositionCache.instance.get(OtaAnimationIds.ota_anim_download)
        )
        viewModel.also {
            it.viewState.observe(this, Observer<ProgressViewState> { state ->
                LoggerHolder.logger.d("VIEW", "ProgressFragment view state changed; state = $state")

                requireView().findViewById<TextView>(OtaResourceIds.ota_title).also {
                    it.text = state.title
                }
                requireView().findViewById<TextView>(OtaResourceIds.ota_header).also {
                    it.text = state.header
                }
                requireView().findViewById<TextView>(OtaResourceIds.ota_description).also {
                    it.text = state.description
                }
                requireView().findViewById<LottieImageView>(OtaResourceIds.ota_image).also {
                    // Animate towards the new progress unless animations are disabled
                    if (it.speed != 0f) {
                        // Cancelling first lets the new run start from the frame the previous run
                        // reached. For example, if a run from 0.4 to 0.6 stops at 0.5 and
                        // state.progress is 0.8, the next run goes from 0.5 to 0.8 in 100 ms.
                        progressAnimator.cancel()
                        progressAnimator.setFloatValues(it.progress, state.progress)
                        progressAnimator.start()
                    } else {
                        // With animations off, the frame is set directly, so it still matches the
                        // state.
                        it.progress = state.progress
                    }
                }
                requireView().findViewById<TextView>(OtaResourceIds.ota_progress_primary).also {
                    it.text = state.progressPrimary
                    // Each label follows its own flag on every state; GONE also removes it from
                    // the layout, not just from sight.
                    it.visibility = if (state.isPrimaryProgressVisible) View.VISIBLE else View.GONE
                }
                requireView().findViewById<TextView>(OtaResourceIds.ota_progress_secondary).also {
                    it.text = state.progressSecondary
                    it.visibility = if (state.isSecondaryProgressVisible) View.VISIBLE else View.GONE
                }
            })
        }
    }
}
