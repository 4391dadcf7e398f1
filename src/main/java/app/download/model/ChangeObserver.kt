package app.download.model

import androidx.lifecycle.Observer

/**
 * Equal when wrapping an equal callback, so a holder can remove it by wrapping the callback again.
 */
data class ChangeObserver<T>(
    private val callback: (T) -> Unit,
) : Observer<T> {

    /**
     * Forwards every change unchanged, null included, to the callback.
     */
    override fun onChanged(value: T) {
        callback.invoke(value)
    }
}
