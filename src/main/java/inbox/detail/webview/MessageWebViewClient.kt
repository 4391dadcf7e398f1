/*
 * Passes WebView events for the displayed message on to the fragment's presenter. Each override
 * calls the base client first and then reports the event.
 */
package inbox.detail.webview

import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.tormebex.nsdk.push.airship.inbox.detail.view.InboxMessageFragment
import com.urbanairship.widget.UAWebViewClient

/**
 * Handles events raised by the [WebView].
 */
internal class MessageWebViewClient(private val fragment: InboxMessageFragment) : UAWebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)

        // The page-finished event also fires after a failed load, so the error code saved from
        // onReceivedError is passed along here.
        fragment.presenter.onMessageLoadingFinished(
            fragment.displayedMessage, fragment.lastErrorCode
        )
    }

    override fun onReceivedError(
        view: WebView, errorCode: Int, description: String?, failingUrl: String?
    ) {
        super.onReceivedError(view, errorCode, description, failingUrl)

        fragment.presenter.onMessageLoadingError(errorCode)
    }

    override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean {
        super.onRenderProcessGone(view, detail)

        fragment.presenter.onMessageLoadingFailure()
        // Returning true reports the dead renderer as handled, so the app is not killed, and the
        // presenter recreates the window instead.
        return true // avoid crashing host app
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        if (!super.shouldOverrideUrlLoading(view, request)) {
            fragment.presenter.onMessageLoadingUnhandledUrl(request.url.toString())
        }

        // This always returns true, so the WebView never navigates by itself; any URL the base
        // client does not handle is opened in a browser.
        return true
    }
}
