/*
 * Creates the error-screen view model for ViewModelProvider, wiring it to the state observable and
 * error handler held by the NetworkErrorHolder singleton, whatever class is requested.
 */
package com.tormebex.networkerror.screen.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.tormebex.networkerror.screen.viewmodel.NetworkErrorViewModel

import g.g.networkerror.viewmodel.NetworkErrorHolder

class NetworkErrorViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return NetworkErrorViewModel(
                stateObservable = NetworkErrorHolder.INSTANCE.getStateObservable(),
                networkErrorHandler = NetworkErrorHolder.INSTANCE.getNetworkErrorHandler()
        ) as T
    }
}
