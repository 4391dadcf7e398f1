/*
 * Top-level wrapper that holds the AllowedDomains section of a parsed payload.
 */
package com.tormebex.alloweddomains.model

internal data class AllowedDomainsPayload(
        val allowedDomains: AllowedDomains
)
