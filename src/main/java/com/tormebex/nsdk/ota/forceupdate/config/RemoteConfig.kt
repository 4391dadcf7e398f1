/*
 * Holds a remote version and download URL; EMPTY has both blank.
 */
package com.tormebex.nsdk.ota.forceupdate.config

internal data class RemoteConfig(
    val version: String,

    val downloadUrl: String
) {
    companion object {
        val EMPTY = RemoteConfig("", "")
    }
}
