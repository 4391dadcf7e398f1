/*
 * Models what the error screen shows: hidden, or visible with flags for repeated-error text, the
 * retry button and the progress indicator.
 */
package com.tormebex.networkerror.screen.model

internal sealed class ScreenState {
    object HiddenState : ScreenState()

    /**
     * Defaults describe a first-time error with retry offered.
     */
    data class VisibleState(
            val isErrorAgain: Boolean = false,
            val isRetryButtonVisible: Boolean = true,
            val isProgressVisible: Boolean = false
    ) : ScreenState() {
        override fun toString(): String {
            return "VisibleState(" +
                    "isErrorAgain=$isErrorAgain, " +
                    "isRetryButtonVisible=$isRetryButtonVisible, " +
                    "isProgressVisible=$isProgressVisible)"
        }
    }

}
