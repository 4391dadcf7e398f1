/*
 * Process-wide holder for the Tealium wrapper provider; it must be assigned before any read.
 */
package analytics.tealium2

import who.whbase.analytics.tealium.TealiumAnalyticsWrapperProvider

object TealiumProvider {
    lateinit var tealiumAnalitycs: TealiumAnalyticsWrapperProvider
}
