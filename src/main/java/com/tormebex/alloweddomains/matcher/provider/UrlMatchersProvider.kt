/*
 * Keeps one process-wide UrlMatchers built from the allowed_domains_config raw resource. init must
 * run exactly once before urlMatchers is read.
 */
package com.tormebex.alloweddomains.matcher.provider

import android.content.Context

import com.tormebex.alloweddomains.R
import com.tormebex.alloweddomains.matcher.UrlMatchers
import com.tormebex.alloweddomains.parser.AllowedDomainsParser

object UrlMatchersProvider {
    private lateinit var instance: UrlMatchers

    /**
     * Reading this before init throws UninitializedPropertyAccessException.
     */
    val urlMatchers: UrlMatchers
        get() = instance

    fun init(context: Context): UrlMatchers {
        // A second init call throws instead of rebuilding or replacing the instance.
        if (::instance.isInitialized) {
            throw IllegalArgumentException("Already initialized!")
        }
        instance = AllowedDomainsParser
                .parse(context.resources.openRawResource(R.raw.allowed_domains_config))
                .toUrlMatchers()
        return instance
    }
}
