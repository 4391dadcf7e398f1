/*
 * Enumerates two UI events: a retry click and a finished transition.
 */
package com.tormebex.nsdk.ota.forceupdate.screen.error.viewmodel.data

enum class UIEvent {
    RETRY_CLICKED,
    TRANSITION_FINISHED
}
