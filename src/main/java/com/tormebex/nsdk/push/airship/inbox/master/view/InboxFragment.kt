/*
 * Hosts a message list child fragment and, when the layout has one, a message detail child
 * fragment, and routes list clicks, deletions and message id changes to a presenter from
 * ListPresenterFactory. The presenter answers through PresenterView by showing a message in the
 * detail child, starting InboxMessageActivity, or locking and unlocking orientation. The presenter
 * is built lazily on its first use in onAttach, and onAttach and onDetach bracket the displayed
 * and hidden notifications. The list callback lives from onViewCreated until onDestroyView.
 */
package com.tormebex.nsdk.push.airship.inbox.master.view

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.tormebex.nsdk.push.airship.inbox.detail.view.InboxMessageActivity
import com.tormebex.nsdk.push.airship.inbox.detail.view.InboxMessageFragment

import com.urbanairship.richpush.RichPushMessage

import app.logging.holder2.LoggerHolder

import inbox.list.presenter.ListPresenterFactory
import inbox.ui.list.MessageActions
import inbox.ui.list.MessageDisplayView
import inbox.ui.list.MessageListener

import push.resources.BoolRes
import push.resources.IdResources
import push.resources.LayoutIds

/**
 * A fragment to view inbox messages.
 */
open class InboxFragment : Fragment() {
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // This is the first read of presenter, so the lazy block runs here, after super.onAttach,
        // when resources can be read.
        presenter.onScreenDisplayed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(LayoutIds.push_fragment_inbox, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the callback stops the list child from reaching the presenter through a view
        // that no longer exists.
        messageListFragment.setMessageCallback(null)
    }

    override fun onDetach() {
        super.onDetach()

        presenter.onScreenHidden()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        messageListFragment.setMessageCallback(object : MessageActions {
            override fun onMessageClicked(message: RichPushMessage) {
                LoggerHolder.logger.d("UI", "Message clicked in child: $message")
                presenter.onMessageClicked(message)
            }

            override fun onMessageDeleted(message: RichPushMessage) {
                LoggerHolder.logger.d("UI", "Message deleted in child: $message")
                // Passes the id shown in the detail child, or null when the layout has no detail
                // fragment.
                presenter.onMessageDeleted(message, messageFragment?.messageId)
            }
        })
    }

    fun setMessage(messageId: String?) {
        LoggerHolder.logger.d("UI", "Message id changed in inbox fragment")
        presenter.onMessageIdChanged(messageId)
    }

    /**
     * The safe cast yields null when the detail pane is absent, while messageListFragment uses a
     * hard cast and throws if the list pane is missing.
     */
    private val messageFragment: InboxMessageFragment?
        get() = childFragmentManager.findFragmentById(IdResources.push_fragment_inbox_message) as? InboxMessageFragment

    private val messageListFragment: InboxMessageListFragment
        get() = childFragmentManager.findFragmentById(IdResources.push_fragment_inbox_message_list) as InboxMessageListFragment

    /**
     * NONE mode skips locking, so the first access must stay on the main thread; the tablet flag
     * is read once and fixes which presenter this fragment gets.
     */
    private val presenterLazy = lazy(LazyThreadSafetyMode.NONE) {
        ListPresenterFactory.instance.getPresenter(PresenterView(), resources.getBoolean(BoolRes.push_is_tablet))
    }

    private val presenter: MessageListener
        get() = presenterLazy.value

    inner class PresenterView : MessageDisplayView {
        override fun displayMessage(messageId: String?) {
            LoggerHolder.logger.i("UI", "Message id set in message fragment")
            messageFragment?.messageId = messageId
        }

        override fun displayMessageInSeparateWindow(messageId: String) {
            LoggerHolder.logger.i("UI", "Showing message activity")
            // requireContext throws if the fragment is no longer attached when the presenter asks
            // for this.
            startActivity(InboxMessageActivity.getIntent(requireContext(), messageId))
        }

        override fun lockOrientation() {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        override fun unlockOrientation() {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }


    override fun onStart() {
        super<Fragment>.onStart()
    }

    override fun onStop() {
        super<Fragment>.onStop()
    }
}
