package com.tormebex.web.model

/**
 * Defaults allow multiple windows and leave back-button handling off.
 */
data class CustomWebSettings(
    val supportMultipleWindows: Boolean = true,
    /**
     * Can handle back button
     */
    val canHandleBack: Boolean = false
)
