// Stand-in for the Airship (Urban Airship) SDK, which no registry here serves: only the members this app calls, doing the work locally.
package com.urbanairship.richpush;

import android.os.Bundle;

/** One Message Center message; its body is HTML shown in a WebView. */
public final class RichPushMessage {
    private final String messageId;
    private final String title;
    private final long sentDateMS;
    private final Long expiryDateMS;
    private final String messageBodyUrl;
    private final String listIconUrl;
    private final Bundle extras;
    private final RichPushInbox inbox;
    boolean read;
    boolean deleted;

    RichPushMessage(RichPushInbox inbox, String messageId, String title, long sentDateMS, Long expiryDateMS,
                    String messageBodyUrl, String listIconUrl, Bundle extras) {
        this.inbox = inbox;
        this.messageId = messageId;
        this.title = title;
        this.sentDateMS = sentDateMS;
        this.expiryDateMS = expiryDateMS;
        this.messageBodyUrl = messageBodyUrl;
        this.listIconUrl = listIconUrl;
        this.extras = extras == null ? new Bundle() : extras;
    }

    public String getMessageId() { return messageId; }

    public String getTitle() { return title; }

    public long getSentDateMS() { return sentDateMS; }

    /** The listing extras (com.urbanairship.listing.*) and any other extras of the message. */
    public Bundle getExtras() { return extras; }

    public String getListIconUrl() { return listIconUrl; }

    public String getMessageBodyUrl() { return messageBodyUrl; }

    public boolean isRead() { return read; }

    public boolean isDeleted() { return deleted; }

    public boolean isExpired() { return expiryDateMS != null && System.currentTimeMillis() >= expiryDateMS; }

    public void markRead() { inbox.markMessagesRead(java.util.Collections.singleton(messageId)); }

    public void delete() { inbox.deleteMessages(java.util.Collections.singleton(messageId)); }

    @Override public String toString() { return "RichPushMessage{" + messageId + ", " + title + "}"; }
}
