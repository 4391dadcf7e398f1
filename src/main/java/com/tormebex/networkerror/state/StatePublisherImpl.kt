/*
 * Holds the latest network state in LiveData, letting producers publish from any thread and
 * observers subscribe without a lifecycle; currentState stays null until a value is delivered.
 */
package com.tormebex.networkerror.state

import androidx.lifecycle.MutableLiveData

internal class StatePublisherImpl : StateObservable, StatePublisher {
    private val stateLiveData = MutableLiveData<NetworkState>()

    val currentState: NetworkState?
        get() = stateLiveData.value


    override fun observe(observer: (state: NetworkState) -> Unit) {
        stateLiveData.observeForever(FunctionObserver(observer))
    }

    override fun publish(state: NetworkState) {
        stateLiveData.postValue(state)
    }

    override fun removeObserver(observer: (state: NetworkState) -> Unit) {
        stateLiveData.removeObserver(FunctionObserver(observer))
    }
}
