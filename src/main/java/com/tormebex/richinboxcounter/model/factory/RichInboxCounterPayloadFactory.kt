/*
 * Serialises a RichInboxCounter to a JSON string through the injected JsonParser, so it can be
 * passed wherever a plain function is expected.
 */
package com.tormebex.richinboxcounter.model.factory

import app.json.JsonParser
import com.tormebex.richinboxcounter.model.RichInboxCounter

internal class RichInboxCounterPayloadFactory(private val parser: JsonParser) : (RichInboxCounter) -> String {
    override fun invoke(counter: RichInboxCounter): String = parser.toJsonString(counter)
}
