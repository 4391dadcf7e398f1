/*
 * Turns a JSON string into an Envelope through the shared Gson instance, logging any runtime
 * parsing failure instead of throwing it.
 */
package app.envelope;

import app.sdk.core.logging.registry.LoggerRegistry;

import json.GsonHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EnvelopeParser {

  public static final EnvelopeParser INSTANCE = new EnvelopeParser();

  @Nullable
  public final Envelope parse(@NotNull String jsonString) {
    Envelope e = null;
    try {
      e = GsonHolder.INSTANCE.getGson().fromJson(jsonString, Envelope.class);
    }  catch (RuntimeException exception) {
      LoggerRegistry.INSTANCE.getLogger().e("LIFECYCLE", "An exception occurred during parsing envelope! " + exception);
    }
    // Null here means either a logged failure or a null result from Gson.
    return e;
  }
}
