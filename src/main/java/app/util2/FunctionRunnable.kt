package app.util2

/**
 * A simple wrapper for a function to be run.
 */
class FunctionRunnable(val action: () -> Unit) : Runnable {
    /**
     * Lets a Kotlin lambda be passed wherever a Runnable is expected.
     */
    override fun run() {
        action()
    }
}
