package com.tormebex.networkerror.state

import androidx.lifecycle.Observer

/**
 * Adapts a plain function to a LiveData observer; equality follows the wrapped function, so a
 * fresh wrapper can stand in for the registered one.
 */
internal class FunctionObserver(private val observer: (NetworkState) -> Unit) : Observer<NetworkState> {
    override fun onChanged(t: NetworkState) {
        observer(t)
    }

    // Wrappers around the same function must be equal so that removeObserver finds the registered one
    override fun equals(other: Any?): Boolean {
        return other is FunctionObserver && other.observer == observer
    }

    override fun hashCode(): Int {
        return observer.hashCode()
    }
}
