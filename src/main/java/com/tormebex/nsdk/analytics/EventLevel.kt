/*
 * Lists the levels an analytics event can be attributed to.
 */
package com.tormebex.nsdk.analytics

enum class EventLevel {
    APPLICATION, AFFILIATE, STATE
}
