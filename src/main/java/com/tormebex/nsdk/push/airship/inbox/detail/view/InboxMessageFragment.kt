/*
 * Displays one Airship rich inbox message and leaves every display decision to a presenter. The
 * fragment reports lifecycle events, retry clicks and fetch results to the presenter, and the
 * presenter calls back through the MessageView methods to toggle the WebView, progress, empty and
 * error views. The message id and the last error code survive recreation through the saved state
 * bundle. On first view creation the fragment either restores them and calls onStateRestored, or
 * reads the argument id and calls onMessageChanged(null, id).
 */
package com.tormebex.nsdk.push.airship.inbox.detail.view

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.push.sdk.core.airship.inbox.detail.presenter.PresenterFactory
import com.tormebex.nsdk.push.airship.inbox.detail.ErrorDescription
import com.urbanairship.UAirship
import com.urbanairship.richpush.RichPushMessage
import inbox.detail.webview.MessageWebViewClient
import inbox.ui.message.MessageCallback
import inbox.ui.message.MessageView
import push.resources.IdResources

/**
 * Shows one rich inbox message in a WebView, with loading, empty and error states; the presenter
 * decides which.
 */
class InboxMessageFragment : Fragment(), MessageView {

    /**
     * The first read is in onAttach, through presenter.onScreenDisplayed. NONE mode takes no lock
     * around the factory call.
     */
    val presenter: MessageCallback by lazy(LazyThreadSafetyMode.NONE) {
        PresenterFactory.instance.getPresenter(this)
    }

    /**
     * Reading this before the presenter has called setDisplayedMessage throws
     * UninitializedPropertyAccessException.
     */
    lateinit var displayedMessage: RichPushMessage
        private set

    /**
     * Null means no error to restore. Only a non-null value is written to the saved state.
     */
    var lastErrorCode: Int? = null
        private set

    /** Setting another id loads that message; null shows the empty state. */
    var messageId: String?
        get() = currentMessageId
        set(value) {
            val old = currentMessageId
            currentMessageId = value
            // Before the view exists the id is only stored. onViewCreated picks it up when the
            // arguments carry no id, for example newInstance(null) followed by messageId = "abc".
            if (view != null) presenter.onMessageChanged(old, value)
        }

    private var currentMessageId: String? = null

    /** Inline in the inbox pane (the inbox handles orientation) rather than on its own screen. */
    private val inline: Boolean
        get() = parentFragment != null

    /**
     * The inline flag tells the presenter whether this fragment sits inside a parent fragment or
     * stands on its own screen.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        presenter.onScreenDisplayed(inline)
    }

    override fun onDetach() {
        super.onDetach()
        presenter.onScreenHidden(inline)
    }

    /**
     * Builds the view tree in code. The ids set here are the ones the find calls below look up. In
     * the layout params, -2 is WRAP_CONTENT and -1 is MATCH_PARENT.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return FrameLayout(context).apply {
            addView(WebView(context).apply {
                id = IdResources.push_inbox_message
                // The WebView starts INVISIBLE, so it still takes up its space, while the other
                // views start GONE.
                visibility = View.INVISIBLE
                webViewClient = MessageWebViewClient(this@InboxMessageFragment)
            })
            addView(TextView(context).apply {
                id = IdResources.push_inbox_message_empty
                visibility = View.GONE
            }, FrameLayout.LayoutParams(-2, -2, Gravity.CENTER))
            addView(ProgressBar(context).apply {
                id = IdResources.push_inbox_progress
                visibility = View.GONE
            }, FrameLayout.LayoutParams(-2, -2, Gravity.CENTER))
            addView(LinearLayout(context).apply {
                id = IdResources.push_inbox_message_error
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
                visibility = View.GONE
                addView(TextView(context).apply { id = IdResources.push_inbox_message_error_description })
                addView(Button(context).apply {
                    id = IdResources.push_inbox_message_error_retry
                    setText(android.R.string.ok)
                    // Reads messageId at click time, so a retry targets whichever message is
                    // current at that moment.
                    setOnClickListener { presenter.onRetryButtonClick(messageId) }
                })
            }, FrameLayout.LayoutParams(-1, -2, Gravity.CENTER))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A recreated fragment uses the saved values, not its arguments.
        if (savedInstanceState != null) {
            val savedId = savedInstanceState.getString(KEY_MESSAGE_ID)
            // containsKey is needed because getInt returns 0 for a missing key, and 0 could not be
            // told apart from a real error code.
            val savedError = if (savedInstanceState.containsKey(KEY_ERROR)) savedInstanceState.getInt(KEY_ERROR) else null
            currentMessageId = savedId
            lastErrorCode = savedError
            presenter.onStateRestored(savedId, savedError)
        } else {
            // The argument id wins. The id set through the setter is used only when the arguments
            // hold none.
            currentMessageId = arguments?.getString(KEY_MESSAGE_ID) ?: currentMessageId
            // The old id is null because nothing was displayed before.
            presenter.onMessageChanged(null, currentMessageId)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_MESSAGE_ID, messageId)
        lastErrorCode?.let { outState.putInt(KEY_ERROR, it) }
    }

    /**
     * Returns null before onCreateView and after the view is destroyed, so every show and hide
     * method below does nothing at those times.
     */
    private fun <T : View> find(id: Int): T? = view?.findViewById(id)

    override fun fetchMessage(messageId: String) {
        val inbox = UAirship.shared().inbox
        // Refreshes the inbox and only then looks the message up. An expired message reaches the
        // presenter as (null, true), a missing one as (null, false).
        inbox.fetchMessages(null) {
            val message = inbox.getMessage(messageId)
            val expired = message?.isExpired == true
            presenter.onMessageFetchFinished(if (expired) null else message, expired)
        }
    }

    override fun setMessageAsRead(message: RichPushMessage) = message.markRead()

    override fun displayMessage(message: RichPushMessage) {
        // A message without a body url loads about:blank.
        find<WebView>(IdResources.push_inbox_message)?.loadUrl(message.messageBodyUrl ?: "about:blank")
    }

    override fun setDisplayedMessage(message: RichPushMessage) {
        displayedMessage = message
    }

    override fun hideMessage() {
        find<View>(IdResources.push_inbox_message)?.visibility = View.INVISIBLE
    }

    override fun showMessage() {
        find<View>(IdResources.push_inbox_message)?.visibility = View.VISIBLE
    }

    override fun cleanLastErrorCode() {
        lastErrorCode = null
    }

    override fun setLastErrorCode(errorCode: Int) {
        lastErrorCode = errorCode
    }

    override fun showLoadingProgress() {
        find<View>(IdResources.push_inbox_progress)?.visibility = View.VISIBLE
    }

    override fun hideLoadingProgress() {
        find<View>(IdResources.push_inbox_progress)?.visibility = View.GONE
    }

    override fun setErrorDescription(errorDescription: ErrorDescription) {
        // The when covers both enum constants, so adding a constant will not compile until it is
        // handled here.
        find<TextView>(IdResources.push_inbox_message_error_description)?.text = when (errorDescription) {
            ErrorDescription.ERROR_FAILED_TO_LOAD -> "The message could not be loaded"
            ErrorDescription.NO_LONGER_AVAILABLE -> "This message is no longer available"
        }
    }

    override fun showError() {
        find<View>(IdResources.push_inbox_message_error)?.visibility = View.VISIBLE
    }

    override fun hideError() {
        find<View>(IdResources.push_inbox_message_error)?.visibility = View.GONE
    }

    override fun showEmptyMessage() {
        find<View>(IdResources.push_inbox_message_empty)?.visibility = View.VISIBLE
    }

    override fun hideEmptyMessage() {
        find<View>(IdResources.push_inbox_message_empty)?.visibility = View.GONE
    }

    override fun showRetryButton() {
        find<View>(IdResources.push_inbox_message_error_retry)?.visibility = View.VISIBLE
    }

    override fun hideRetryButton() {
        find<View>(IdResources.push_inbox_message_error_retry)?.visibility = View.GONE
    }

    /**
     * Recreating the activity goes through onSaveInstanceState, so the id and error code come back
     * in onViewCreated.
     */
    override fun recreateWindow() {
        activity?.recreate()
    }

    override fun openWebBrowser(uri: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
    }

    override fun lockOrientation() {
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun unlockOrientation() {
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    companion object {
        private const val KEY_MESSAGE_ID = "message_id"
        private const val KEY_ERROR = "last_error_code"

        @JvmStatic
        fun newInstance(messageId: String?) = InboxMessageFragment().apply {
            // The key is written even for a null id, and getString then returns null in
            // onViewCreated.
            arguments = Bundle().apply { putString(KEY_MESSAGE_ID, messageId) }
        }
    }
}
