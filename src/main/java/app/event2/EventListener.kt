package app.event2

/**
 * Interface used to receive the event message events.
 */
internal interface EventListener {

    /**
     * Invoked when an event message is triggered.
     * @param topic the topic of the message.
     * @param data the data containing inside the message.
     */
    fun onEvent(topic: String, data: String, headers: Map<String, String> = mapOf())

}
