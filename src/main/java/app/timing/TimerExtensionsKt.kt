package app.timing

/**
 * @returns The elapsed run time of the timer.
 */
val Timed.runTime: Long
    get() = timer.elapsed()

/**
 * Despite its name, this only calls reset() on the receiver.
 */
fun Timed.setRootWindowInsets() {
    reset()
}
