package app.webview.timeout

/**
 * Schedules a timeout task and cancels it.
 */
interface TimeoutScheduler {
    /**
     * Invoked when the timeout event occurs.
     */
    var onTimeout: (() -> Unit)?

    /**
     * Schedules a timeout task.
     */
    fun schedule(delayMillis: Long = ONE_MIN)

    /**
     * Cancels the timeout task if any.
     */
    fun cancel()

    private companion object {
        // Default delay used when schedule is called without an argument.
        private const val ONE_MIN = 60_000L // 1 minute
    }
}
