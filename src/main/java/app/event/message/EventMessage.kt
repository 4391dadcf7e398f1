/*
 * Holds an event topic with optional data and headers, and prints itself under the name Message.
 */
package app.event.message

internal data class EventMessage(val topic: String, val data: String? = null, val headers: Map<String, String>? = null) {

    override fun toString(): String = "Message(topic=$topic, data=$data, headers=$headers)"

    companion object
}
