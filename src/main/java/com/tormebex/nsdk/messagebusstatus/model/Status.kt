package com.tormebex.nsdk.messagebusstatus.model

/**
 * Represents the message bus status
 */
enum class Status {
    /**
     * Message bus ready
     */
    READY,

    /**
     * Message bus is not ready
     */
    NOT_READY
}
