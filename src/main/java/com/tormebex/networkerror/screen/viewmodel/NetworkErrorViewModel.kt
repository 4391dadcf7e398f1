/*
 * Drives the error screen's state from the shared network-state stream. Incoming error states
 * become visible states, flagged as repeated when not first-time; a retry click swaps the button
 * for a progress indicator; clearing hides the screen. Errors reported by the screen are passed to
 * the injected handler.
 */
package com.tormebex.networkerror.screen.viewmodel

import app.common.networkerror.errors.handler.NetworkErrorHandler
import com.tormebex.networkerror.mvvm.viewmodel.BaseViewModel
import com.tormebex.networkerror.mvvm.viewmodel.InitObserver
import com.tormebex.networkerror.screen.model.ScreenState
import com.tormebex.networkerror.screen.model.ScreenState.HiddenState
import com.tormebex.networkerror.screen.model.ScreenState.VisibleState
import com.tormebex.networkerror.screen.viewmodel.model.UIEvent
import com.tormebex.networkerror.state.NetworkState
import com.tormebex.networkerror.state.StateObservable

internal class NetworkErrorViewModel(
        stateObservable: StateObservable,
        private val networkErrorHandler: NetworkErrorHandler
) : BaseViewModel<ScreenState>(stateObservable, VisibleState()) {

    init {
        stateObservable.observe(InitObserver(this))
    }

    // This is the last method to be called before popping off the screen
    override fun onCleared() {
        // Hidden is set before the base teardown runs.
        updateState(HiddenState)
        super.onCleared()
    }

    override fun onStateChanged(state: NetworkState) {
        // A first-time error resets to the default visible state, so flags left by an earlier
        // retry are dropped; a repeated error also clears progress but shows the again text.
        if (state is NetworkState.NetworkErrorState && state.firstTime) {
            updateState(VisibleState())
        } else if (state is NetworkState.NetworkErrorState && !state.firstTime) {
            updateState(VisibleState(isErrorAgain = true))
        }
    }

    fun onErrorReceived(error: NetworkState.NetworkErrorState) {
        networkErrorHandler.onError(error)
    }

    fun onUIEvent(uiEvent: UIEvent) {
        when (uiEvent) {
            UIEvent.RETRY_CLICKED -> {
                // switch to progress visible
                val currentState = state
                // Ignored unless the screen is currently visible.
                if (currentState is VisibleState) {
                    updateState(
                            currentState.copy(
                                    isRetryButtonVisible = false,
                                    isProgressVisible = true
                            )
                    )
                }
            }
        }
    }
}
