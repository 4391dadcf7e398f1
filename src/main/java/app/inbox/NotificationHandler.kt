package app.inbox

/**
 * Handles one message-bus notification: its payload and headers.
 */
typealias NotificationHandler = (String, Map<String, String>) -> Unit
