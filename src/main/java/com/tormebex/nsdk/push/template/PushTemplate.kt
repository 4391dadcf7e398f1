package com.tormebex.nsdk.push.template

import java.io.Serializable

/**
 * Serializable push layout with title, icon and two optional buttons; JvmOverloads lets Java
 * callers omit them.
 */
data class PushTemplate @JvmOverloads constructor(
        val title: String,
        val iconRes: Int,
        val primaryActionButton: PushActionButton? = null,
        val secondaryActionButton: PushActionButton? = null
) : Serializable
