// Stand-in for the Airship (Urban Airship) SDK, which no registry here serves: only the members this app calls, doing the work locally.
package com.urbanairship.iam;

/** Handed to an adapter on display; the adapter reports here when the display is over. */
public final class DisplayHandler {
    private final InAppMessageManager manager;
    private final String messageId;

    DisplayHandler(InAppMessageManager manager, String messageId) {
        this.manager = manager;
        this.messageId = messageId;
    }

    public String getMessageId() { return messageId; }

    /** The display ended with this resolution after displayMilliseconds on screen. */
    public void finished(ResolutionInfo resolutionInfo, long displayMilliseconds) {
        manager.onDisplayFinished(messageId, resolutionInfo, displayMilliseconds);
    }
}
