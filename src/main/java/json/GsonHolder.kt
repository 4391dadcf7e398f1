/*
 * Builds one shared Gson with custom adapters for EventMessage and Envelope, and hands that same
 * instance out through getGson.
 */
package json

import app.envelope.Envelope
import app.envelope.EnvelopeDeserializer
import app.envelope.EnvelopeSerializer
import app.event.message.EventMessage
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import inbox.json.InboxMessageSerializer

object GsonHolder {

    /**
     * Created once when the object is first accessed and then reused by every caller.
     */
    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(EventMessage::class.java, InboxMessageSerializer())
        .registerTypeAdapter(Envelope::class.java, EnvelopeSerializer())
        .registerTypeAdapter(Envelope::class.java, EnvelopeDeserializer())
        .create()

    fun getGson(): Gson = gson
}
