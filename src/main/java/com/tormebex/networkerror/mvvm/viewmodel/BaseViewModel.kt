/*
 * Base for view models that keep their current screen state in a field and mirror each change into
 * LiveData for the view, while subclasses turn incoming network states into screen states through
 * onStateChanged.
 */
package com.tormebex.networkerror.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tormebex.networkerror.state.NetworkState as State
import com.tormebex.networkerror.state.StateObservable

abstract class BaseViewModel<StateInstance>(
    private val stateObservable: StateObservable,
    initialState: StateInstance?
) : ViewModel() {

    protected var state = initialState

    private val _viewState = MutableLiveData<StateInstance>()
    open val viewState: LiveData<StateInstance> = _viewState

    internal abstract fun onStateChanged(state: State)

    /**
     * When the view model is cleared, onStateChanged is detached from the observable so it stops
     * calling into a destroyed view model.
     */
    override fun onCleared() = stateObservable.removeObserver(::onStateChanged)

    /**
     * LiveData.setValue must run on the main thread; newState is returned so callers can chain it.
     */
    protected fun updateState(newState: StateInstance): StateInstance {
        state = newState
        _viewState.value = newState
        return newState
    }
}
