package app.pin.hash

/**
 * Turns a PIN into the text that is stored and compared instead of the PIN itself.
 */
interface PinHasher {
    /**
     * The same input must always give the same text, or a stored PIN can never match again.
     */
    fun hash(text: String): String
}
