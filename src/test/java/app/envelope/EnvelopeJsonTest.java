/*
 * Serializes an Envelope with the shared Gson instance, reads it back through EnvelopeParser and
 * checks that topic, timestamp, headers and data all come back equal; it also checks that JSON
 * without a topic parses to null.
 */
package app.envelope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.LinkedHashMap;
import java.util.Map;

import json.GsonHolder;

import org.junit.Test;

public class EnvelopeJsonTest {

    @Test
    public void envelopeSurvivesJsonRoundTrip() {
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("origin", "native");
        headers.put("id", "42");
        // Data is passed as a JSON string, and the round trip must return that same string.
        Envelope sent = new Envelope("wh.common.event.session.logIn", 1700000000123L, headers,
                "{\"user\":\"ana\",\"ok\":true}");

        String json = GsonHolder.INSTANCE.getGson().toJson(sent);
        Envelope back = EnvelopeParser.INSTANCE.parse(json);

        assertEquals(sent.getTopic(), back.getTopic());
        assertEquals(sent.getTimestamp(), back.getTimestamp());
        assertEquals(sent.getHeaders(), back.getHeaders());
        assertEquals(sent.getData(), back.getData());
    }

    @Test
    public void envelopeWithoutTopicParsesToNull() {
        // Timestamp, headers and data are all present, so the missing topic alone makes parse
        // return null.
        assertNull(EnvelopeParser.INSTANCE.parse("{\"timestamp\":1,\"headers\":{},\"data\":{}}"));
    }
}
