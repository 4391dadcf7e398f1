/*
 * Holds one message for a topic: creation time in milliseconds, string headers and an optional
 * serialized payload.
 */
package app.envelope

data class Envelope(
    val topic: String,
    val timestamp: Long = System.currentTimeMillis(),
    val headers: Map<String, String>,
    val data: String?
) {
    companion object
}
