/*
 * Contract for opening the rich inbox, either as a whole or at one message by id.
 */
package app.inbox;

import org.jetbrains.annotations.NotNull;

public interface RichInboxHandler {
    void openRichInbox();

    void openRichInboxMessage(@NotNull String messageId);
}
