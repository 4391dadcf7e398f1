/*
 * Allowed URL patterns grouped by match kind, convertible into a UrlMatchers predicate.
 */
package com.tormebex.alloweddomains.model

import com.tormebex.alloweddomains.matcher.UrlMatchers

data class AllowedDomains(
        val absolute: List<String>? = null,
        val prefix: List<String>? = null,
        val regex: List<String>? = null
) {
    /**
     * A null list leaves that builder set untouched, and duplicate entries collapse through toSet.
     */
    fun toUrlMatchers(): UrlMatchers = UrlMatchers {
        absolute?.let {
            absoluteUrlMatchers = it.toSet()
        }

        prefix?.let {
            prefixUrlMatchers = it.toSet()
        }

        regex?.let {
            regexUrlMatchers = it.toSet()
        }
    }
}
