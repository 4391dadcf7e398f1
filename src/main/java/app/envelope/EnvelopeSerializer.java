package app.envelope;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Map;

import json.JsonParser;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Writes an Envelope as topic, timestamp, headers and data, with data embedded as parsed JSON
 * rather than as a string.
 */
public final class EnvelopeSerializer implements JsonSerializer<Envelope> {

  /**
   * Gson invokes this call-back method during serialization when it encounters a field of the
   * specified type. <p>In the implementation of this call-back method, you should consider
   * invoking
   * {@link JsonSerializationContext#serialize(Object, Type)} method to create JsonElements for any
   * non-trivial field of the {@code src} object. However, you should never invoke it on the {@code
   * src} object itself since that will cause an infinite loop (Gson will call your call-back method
   * again).</p>
   *
   * @param envelope the object that needs to be converted to Json.
   * @param typeOfSrc the actual type (fully genericized version) of the source object.
   * @param context {@link JsonSerializationContext}
   * @return a JsonElement corresponding to the specified object.
   */
  @Override
  public @NotNull JsonObject serialize(@NotNull Envelope envelope,
      @Nullable Type typeOfSrc,
      @Nullable JsonSerializationContext context) {

    // Field order in the output follows the order of these calls: topic, timestamp, headers, data.
    JsonObject envelopeJson = new JsonObject();
    envelopeJson.addProperty("topic", envelope.getTopic());
    envelopeJson.addProperty("timestamp", (Number) envelope.getTimestamp());

    // Headers always appear, as an empty object when the envelope has none.
    JsonObject headers = new JsonObject();

    // Each header becomes a string property; a repeated key in the map cannot occur, so no
    // property is overwritten.
    for (Map.Entry<String, String> stringStringEntry : envelope.getHeaders().entrySet()) {
      headers.addProperty(stringStringEntry.getKey(), stringStringEntry.getValue());
    }

    envelopeJson.add("headers", (JsonElement) headers);
    // Data is stored as raw JSON text and must be parsed so it nests as a JSON value instead of an
    // escaped string.
    String data = envelope.getData();
    // Missing or unparsable data is written as an empty object
    JsonElement dataJson = data == null ? null : JsonParser.INSTANCE.parse(data);
    envelopeJson.add("data", (dataJson == null ? (JsonElement) (new JsonObject()) : dataJson));

    return envelopeJson;
  }
}
