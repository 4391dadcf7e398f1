package com.tormebex.nsdk.ota.forceupdate.state.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.download.model.DownloadState
import app.download.model.InitialStatePublishing
import app.download.model.StateReader

/**
 * Exposes the download state to the hosting activity and publishes the first state once the
 * activity observes it.
 */
internal class StateViewModel(
    private val stateObservable: StateReader,
    initialStatePublisher: InitialStatePublishing
) : ViewModel() {

    private val stateData = MutableLiveData<DownloadState>()

    val state: LiveData<DownloadState>
        get() = stateData

    private val stateObserver: (DownloadState) -> Unit = { stateData.value = it }

    /**
     * The observer is attached before the initial state is published, so that first state lands in
     * stateData.
     */
    init {
        stateObservable.observe(stateObserver)
        initialStatePublisher.publishInitialState()
    }

    /**
     * Removes the same lambda instance that init attached.
     */
    override fun onCleared() {
        stateObservable.removeObserver(stateObserver)
    }
}
