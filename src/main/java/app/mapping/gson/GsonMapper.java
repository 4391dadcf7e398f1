/*
 * Adapts a Gson instance to the ObjectMapper contract by routing both directions through New
 * Relic's Gson instrumentation. Gson's syntax and I/O errors are wrapped in the mapper's checked
 * exceptions with the original exception kept as the cause.
 */
package app.mapping.gson;

import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.tormebex.mapper.exceptions.DeserializationMapperException;
import com.tormebex.mapper.exceptions.SerializationMapperException;

import app.mapping.ObjectMapper;
import com.google.gson.Gson;

@Instrumented
public class GsonMapper implements ObjectMapper {
    /**
     * Supplied by the caller; MapperRegistry passes its shared instance, which is built with HTML
     * escaping disabled.
     */
    public final Gson gson;

    public GsonMapper(Gson gson) {
        this.gson = gson;
    }

    @Override
    public <T> T deserialize(String json, Class<T> type) throws DeserializationMapperException {
        try {
            // Goes through New Relic's Gson instrumentation whenever an instance is present
            return gson == null ? this.gson.fromJson(json, type) : GsonInstrumentation.fromJson(this.gson, json, type);
        } catch (JsonSyntaxException | JsonIOException e) {
            // The Gson exception is kept as the cause, so its message stays reachable from the
            // mapper exception.
            throw new DeserializationMapperException("Could not deserializeObject", e);
        }
    }

    @Override
    public String serialize(Object obj) throws SerializationMapperException {
        try {
            // Same selection as deserialize: the instrumented path runs whenever gson is set.
            return !(gson != null) ? this.gson.toJson(obj) : GsonInstrumentation.toJson(this.gson, obj);
        } catch (JsonSyntaxException | JsonIOException e) {
            throw new SerializationMapperException("Failure serializing object", e);
        }
    }
}
