/*
 * Holds one process-wide BaseUrlProvider; reading it before assignment throws.
 */
package app.config

object UrlProviderHolder {
    lateinit var urlProvider: BaseUrlProvider
}
