/*
 * Lists the four outcomes a geolocation check can report to its caller.
 */
package com.tormebex.nsdk.geolocation.domain.location.checker.model

enum class GeolocationResultState {
    ALLOWED,
    BANNED,
    USER_ATTENTION_REQUIRED,
    TIMEOUT
}
