package com.tormebex.networkerror.mvvm.viewmodel

import com.tormebex.networkerror.state.NetworkState

/**
 * Forwards each observed network state to the view model's onStateChanged.
 */
internal class InitObserver(private val viewModel: BaseViewModel<*>) : (NetworkState) -> Unit {
    override fun invoke(state: NetworkState) {
        // Called once for each state observed.
        viewModel.onStateChanged(state)
    }
}
