package com.tormebex.nsdk.ota.forceupdate.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.download.model.DownloadState
import app.download.model.StateReader

/**
 * BaseViewModel (MVVM)
 *
 * @param stateSource [StateReader] used to observe state changes
 * @param initialState Initial state for ViewModel
 */
abstract class BaseViewModel<STATE : Any>(
    private val stateSource: StateReader,
    initialState: STATE
) : ViewModel() {

    protected val viewStateData = MutableLiveData<STATE>()
    protected var state: STATE = initialState

    /**
     * Starts observing state changes of [stateSource]
     */
    fun init() {
        // The constructor does not subscribe. State changes arrive only after init() is called.
        stateSource.observe(::onStateChanged)
    }

    /**
     * Handle state change
     *
     * @param state new state
     */
    protected abstract fun onStateChanged(state: DownloadState)

    open val viewState: LiveData<STATE>
        get() = viewStateData

    /**
     * Keeps the cached state and the LiveData value in step. setValue must run on the main thread.
     * Returns the stored state so callers can chain.
     */
    protected fun postState(newState: STATE): STATE {
        state = newState
        viewStateData.value = state
        return state
    }

    /**
     * Stops receiving state changes once the ViewModel is cleared.
     */
    override fun onCleared() {
        stateSource.removeObserver(::onStateChanged)
    }
}
