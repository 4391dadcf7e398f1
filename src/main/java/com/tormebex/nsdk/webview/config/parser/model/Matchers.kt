package com.tormebex.nsdk.webview.config.parser.model

/**
 * Matchers model.
 */
data class Matchers(
    /**
     * The absolute matchers.
     */
    val absolute: Set<String>?,
    /**
     * The regex matchers.
     */
    val regex: Set<String>?,
    /**
     * The scheme matchers.
     */
    val scheme: Set<String>?,
    /**
     * The prefix matchers.
     */
    val prefix: Set<String>?
)
