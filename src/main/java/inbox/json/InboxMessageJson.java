/*
 * Serializes an EventMessage to JSON text with the shared Gson instance, and returns an empty
 * string instead of null.
 */
package inbox.json;

import app.event.message.EventMessage;

import json.GsonHolder;

import org.jetbrains.annotations.NotNull;

public final class InboxMessageJson {
  public static final InboxMessageJson INSTANCE = new InboxMessageJson();

  public final @NotNull String serialize(@NotNull EventMessage message) {
    String serialized = GsonHolder.INSTANCE.getGson().toJson(message);
    return serialized != null ? serialized : "";
  }
}
