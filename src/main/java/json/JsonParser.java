/*
 * Parses JSON text into a Gson JsonElement tree through the shared Gson instance, and logs runtime
 * errors under the LIFECYCLE tag instead of throwing them.
 */
package json;

import app.sdk.core.logging.registry.LoggerRegistry;

import com.google.gson.JsonElement;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class JsonParser {

  public static final JsonParser INSTANCE = new JsonParser();

  @Nullable
  public final JsonElement parse(@NotNull String jsonString) {
    JsonElement element = null;
    try {
      element = GsonHolder.INSTANCE.getGson().fromJson(jsonString, JsonElement.class);
    }  catch (RuntimeException e) {
      LoggerRegistry.INSTANCE.getLogger().e("LIFECYCLE", "An exception occurred during parsing! " + e);
    }
    // Null signals unparsable input; the serializers above substitute an empty object or JSON null
    // for it.
    return element;
  }
}
