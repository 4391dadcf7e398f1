/*
 * A fragment that shows a network-error screen: a Lottie animation, a title, a description, a
 * retry button and a progress bar, all driven by NetworkErrorViewModel's viewState. The error to
 * show lives in currentError. It is first set by create(), saved to and restored from instance
 * state, and replayed to the view model each time the view is built. Repeat errors arrive through
 * onErrorAgainReceived. A HiddenState clears both the error and the retry listener. An orientation
 * or screen-size change rebuilds the view through a detach/attach transaction.
 */
package com.tormebex.networkerror.screen.view

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.airbnb.lottie.LottieDrawable
import com.tormebex.networkerror.R
import com.tormebex.networkerror.R.id.network_error_description
import com.tormebex.networkerror.R.id.network_error_image
import com.tormebex.networkerror.R.id.network_error_progress
import com.tormebex.networkerror.R.id.network_error_retry
import com.tormebex.networkerror.R.id.network_error_title
import com.tormebex.networkerror.state.NetworkState as State
import com.tormebex.networkerror.animation.LoopAnimationListener
import com.tormebex.networkerror.animation.RetryClickListener
import com.tormebex.networkerror.screen.viewmodel.NetworkErrorViewModel
import com.tormebex.networkerror.screen.viewmodel.factory.NetworkErrorViewModelFactory
import com.tormebex.networkerror.screen.model.ScreenState
import g.g.networkerror.di.NetworkErrorDefaults.defaultState as DEFAULT_STATE
import g.g.networkerror.viewmodel.NetworkErrorViewModel as ModuleViewModel
import g.g.networkerror.viewmodel.ViewModelFactory
import com.tormebex.networkerror.widget.LottieImageView

internal class NetworkErrorFragment : Fragment() {

    companion object {

        /**
         * The listener and the first error are stored in fields, not fragment arguments, and the
         * error is built with flag true; onErrorAgainReceived builds its errors with false.
         */
        fun create(
            errorCode: Int,
            onNetworkErrorRetryListener: () -> Unit
        ): NetworkErrorFragment {
            return NetworkErrorFragment().apply {
                onRetryListener = onNetworkErrorRetryListener
                currentError = State.NetworkErrorState(errorCode, true)
            }
        }
    }

    /**
     * Snapshot of the last configuration seen, so onConfigurationChanged can diff against it;
     * onCreate must set it before any change arrives.
     */
    private lateinit var configuration: Configuration
    var onRetryListener: (() -> Unit)? = null
    /**
     * Written into the instance-state bundle with putParcelable, so NetworkErrorState must be
     * Parcelable; it is null after a HiddenState.
     */
    private var currentError: State.NetworkErrorState? = null

    val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this, NetworkErrorViewModelFactory()).get(
            NetworkErrorViewModel::class.java
        )
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // diff returns a bitmask of the fields that differ; a rotation sets the orientation and
        // screen-size bits, so the masked value is non-zero and the view is rebuilt.
        val changes = newConfig.diff(configuration)
        // Rebuild the view when orientation or screen size changes
        if ((changes and (ActivityInfo.CONFIG_ORIENTATION or ActivityInfo.CONFIG_SCREEN_SIZE)) != 0) {
            // If the fragment has no manager, no rebuild happens, but the snapshot below is still
            // updated.
            fragmentManager?.apply {
                beginTransaction().apply {
                    detach(this@NetworkErrorFragment)
                    attach(this@NetworkErrorFragment)
                }.commit()
            }
        }

        // A copy, so later diffs compare against a fixed snapshot rather than the object passed
        // in.
        configuration = Configuration(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ViewModelProviders.of(this, ViewModelFactory()).get(ModuleViewModel::class.java)

        configuration = Configuration(resources.configuration)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(
            R.layout.fragment_network_error,
            container,
            false
        )
    }

    /**
     * The listener is always replaced, but the new error reaches currentError and the view model
     * only while the fragment is RESUMED; otherwise it is not kept.
     */
    fun onErrorAgainReceived(errorCode: Int, onNetworkErrorRetry: () -> Unit) {
        onRetryListener = onNetworkErrorRetry
        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
            currentError = State.NetworkErrorState(errorCode, false).also { error ->
                viewModel.onErrorReceived(error)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // currentError may be null here; onViewCreated only restores it when the bundle holds a
        // value.
        outState.putParcelable(NETWORK_ERROR_LAST_STATE, currentError)
    }

    override fun onStart() {
        super.onStart()
        // Relies on the view from onCreateView existing; the animation plays only between start
        // and stop.
        view!!.findViewById<LottieImageView>(network_error_image).apply {
            resumeAnimation()
        }
    }

    override fun onStop() {
        super.onStop()
        view!!.findViewById<LottieImageView>(network_error_image).apply {
            pauseAnimation()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) {
            savedInstanceState.getParcelable<State.NetworkErrorState>(
                NETWORK_ERROR_LAST_STATE
            )?.apply {
                currentError = this
            }
        }

        // A null bundle means a fresh start: play from the beginning up to frame 550 with
        // LoopAnimationListener attached. A restore skips straight to an endless loop over frames
        // 150–550.
        val isCreatedFromInactiveState = savedInstanceState == null
        view.findViewById<LottieImageView>(network_error_image).apply {
            if (isCreatedFromInactiveState) {
                addAnimatorListener(LoopAnimationListener(this))
                setMaxFrame(NETWORK_ERROR_LOOP_END_FRAME)
            } else {
                setMinAndMaxFrame(NETWORK_ERROR_LOOP_START_FRAME, NETWORK_ERROR_LOOP_END_FRAME)
                repeatCount = LottieDrawable.INFINITE
                playAnimation()
            }

            // A zero speed means the animation is not advancing, so the loop's first frame, 150,
            // is shown instead of where playback stopped.
            if (speed == 0f) {
                setFrame(NETWORK_ERROR_LOOP_START_FRAME)
            }
        }

        // Bound to viewLifecycleOwner, so the observer is removed with the view and re-added after
        // detach/attach without duplicates.
        viewModel.viewState.observe(viewLifecycleOwner, Observer { state ->
            when (state) {
                is ScreenState.VisibleState -> {
                    val isAgain = state.isErrorAgain

                    val translations = DEFAULT_STATE
                    view.findViewById<TextView>(network_error_title).apply {
                        text = translations.title
                    }

                    view.findViewById<TextView>(network_error_description).apply {
                        // isErrorAgain picks the alternate description text.
                        text = if (isAgain) translations.errorGenericAgain else translations.errorGeneric
                    }

                    view.findViewById<Button>(network_error_retry).apply {
                        text = translations.buttonRetry
                    }

                    view.findViewById<Button>(network_error_retry).apply {
                        // INVISIBLE keeps the button's layout space, while GONE below frees the
                        // progress bar's space.
                        visibility = if (state.isRetryButtonVisible) VISIBLE else INVISIBLE
                    }

                    view.findViewById<ProgressBar>(network_error_progress).apply {
                        visibility = if (state.isProgressVisible) VISIBLE else GONE
                    }
                }
                is ScreenState.HiddenState -> {
                    // Clearing both fields stops a stale error from being saved or replayed and
                    // releases the retry callback.
                    onRetryListener = null
                    currentError = null
                }
            }
        })

        view.findViewById<Button>(network_error_retry).apply {
            setOnClickListener(RetryClickListener(this@NetworkErrorFragment))
        }

        // Replayed only after the observer is registered, so the resulting view state is rendered;
        // this runs on first creation, on restore and on each rebuilt view.
        currentError?.apply {
            viewModel.onErrorReceived(this)
        }
    }
}

/**
 * Bundle key shared by onSaveInstanceState and onViewCreated.
 */
private const val NETWORK_ERROR_LAST_STATE = "com.tormebex.networkerror.screen.view.ERROR_STATE"

/**
 * The endless loop plays the frame range 150 to 550.
 */
private const val NETWORK_ERROR_LOOP_START_FRAME = 150

private const val NETWORK_ERROR_LOOP_END_FRAME = 550
