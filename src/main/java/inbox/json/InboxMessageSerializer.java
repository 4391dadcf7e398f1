/*
 * Builds a JsonObject from an EventMessage. The topic is always written. The data string is
 * written only when present, re-parsed into a JSON tree rather than stored as quoted text. The
 * headers are also written only when present, copied entry by entry as string properties.
 */
package inbox.json;

import app.event.message.EventMessage;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Map;

import json.JsonParser;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InboxMessageSerializer implements JsonSerializer<EventMessage> {

  @Override
  public @NotNull JsonObject serialize(@NotNull EventMessage eventMessage,
      @Nullable Type typeOfSrc,
      @Nullable JsonSerializationContext context) {

    JsonObject messageJson = new JsonObject();
    messageJson.addProperty("topic", eventMessage.getTopic());

    String data = eventMessage.getData();
    if(data != null) {
      JsonElement dataJson = JsonParser.INSTANCE.parse(data);
      // When the data text fails to parse, the key is written as an explicit JSON null; when the
      // data is null, the key is left out entirely.
      messageJson.add("data", (dataJson == null ? JsonNull.INSTANCE : dataJson));
    }

    Map<String,String> headers = eventMessage.getHeaders();
    if(headers != null) {
      JsonObject headersJson = new JsonObject();
      // Each header value is written as a JSON string, and a null value becomes JSON null.
      for (Map.Entry<String, String> header : headers.entrySet()) {
        headersJson.addProperty(header.getKey(), header.getValue());
      }
      messageJson.add("headers", headersJson);
    }

    return messageJson;
  }
}
