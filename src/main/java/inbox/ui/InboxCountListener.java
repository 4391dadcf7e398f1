/*
 * Callback for changes in the inbox's unread and total message counts.
 */
package inbox.ui;

public interface InboxCountListener {

    void onInboxMessageCountChanged(int unread, int total);
}
