package com.tormebex.nsdk.push.template

import java.io.Serializable

/**
 * Serializable id and title pair describing one push notification action button.
 */
data class PushActionButton (
    val id: String,
    val title: String
): Serializable
