/*
 * One shared, reassignable slot for the header provider, initially an EmptyHeaderProvider.
 */
package app.webview.headers

object HeadersProviderHolder {
    var headersProvider: HeaderProvider = EmptyHeaderProvider()
}
