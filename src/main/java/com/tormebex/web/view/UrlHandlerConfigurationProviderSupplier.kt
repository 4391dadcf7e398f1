/*
 * Creates a new UrlHandlerConfigurationProvider, with its default component name and update
 * controller, on every call.
 */
package com.tormebex.web.view

import com.tormebex.web.ota.UrlHandlerConfigurationProvider

object UrlHandlerConfigurationProviderSupplier : () -> UrlHandlerConfigurationProvider {
    override fun invoke() = UrlHandlerConfigurationProvider()
}
