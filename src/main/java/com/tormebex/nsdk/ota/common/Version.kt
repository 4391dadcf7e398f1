/*
 * Holds a four-part version whose components the init block forces to be zero or more, orders
 * versions component by component, and prints them joined by dots; VersionParser returns
 * INVALID_VERSION for text it cannot read.
 */
package com.tormebex.nsdk.ota.common

data class Version(
        val major: Int = 1,
        val minor: Int = 0,
        val build: Int = 0,
        val revision: Int = 0
) {

    init {
        require(major >= 0) { "Major must be equal or greater than zero" }
        require(minor >= 0) { "Minor must be equal or greater than zero" }
        require(build >= 0) { "Build must be equal or greater than zero" }
        require(revision >= 0) { "Revision must be equal or greater than zero" }
    }

    operator fun compareTo(other: Version): Int {
        return if (major == other.major) {
            if (minor == other.minor) {
                if (build == other.build) {
                    if (revision == other.revision) {
                        0
                    } else {
                        revision - other.revision
                    }
                } else {
                    build - other.build
                }
            } else {
                minor - other.minor
            }
        } else {
            major - other.major
        }
    }

    override fun toString() = "$major.$minor.$build.$revision"

    companion object {
        /**
         * All zeros, so data-class equality cannot tell it apart from a parsed 0.0.0.0.
         */
        val INVALID_VERSION = Version(0, 0, 0, 0)
    }

}
