/*
 * Rich Inbox handler whose open calls do nothing, returned when push messages are disabled.
 */
package app.inbox

class NoOpInbox : RichInboxHandler {
    override fun openRichInbox() = Unit
    override fun openRichInboxMessage(messageId: String): Unit = Unit
}
