/*
 * Names the two access modes, whitelist and blacklist, a geolocation setting can take.
 */
package com.tormebex.nsdk.geolocation.config

enum class GeoAccessType {
    WHITELIST,

    BLACKLIST
}
