package app.download.model

import e.q.q

class ChangeObserver(
    private val callback: (Any?) -> Unit,
) : q {

    /**
     * Forwards every change unchanged, null included, to the callback.
     */
    override fun onChanged(value: Any?) {
        callback.invoke(value)
    }
}
