/*
 * Immutable record of one component's name, version string and URL.
 */
package com.tormebex.nsdk.ota.configupdate.update.model

internal data class ComponentInfo(val name: String, val version: String, val url: String)
