/*
 * Time gate for a block, with the last run time as mutable state kept by the instance across
 * calls.
 */
package com.tormebex.geolocation.foregroundcheck

class IntervalHandler(
    private val intervalInMillis: Long,
    private val getCurrentTimeInMillis: () -> Long = System::currentTimeMillis,
    private var lastCheckTimeInMillis: Long = 0L
) : ForegroundHandler {

    // esegue il blocco solo se è passato almeno intervalInMillis dall'ultima esecuzione
    override fun invoke(block: () -> Unit) {
        val currentTimeMillis = getCurrentTimeInMillis()

        // With the default start of 0, the first call runs once the clock reaches
        // intervalInMillis.
        if (currentTimeMillis - lastCheckTimeInMillis >= intervalInMillis) {
            block()
            // Saved after the block returns, so a block that throws is not recorded.
            lastCheckTimeInMillis = currentTimeMillis
        }
    }
}
