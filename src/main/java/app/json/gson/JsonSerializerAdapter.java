/*
 * Lets Gson use an app JsonSerializer. On each serialize call, it wraps a fresh JsonObject
 * together with the parser's Gson in a JsonWrapper. The app serializer writes into that wrapper,
 * and the wrapper's JSON goes back to Gson.
 */
package app.json.gson;

import com.tormebex.parser.gson.JsonWrapper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import app.json.JsonSerializer;

import java.lang.reflect.Type;

public final class JsonSerializerAdapter<T> implements com.google.gson.JsonSerializer<T> {

    public final GsonJsonParser wrapperConfig;
    public final JsonSerializer serializer;

    public JsonSerializerAdapter(
            GsonJsonParser wrapperConfig,
            JsonSerializer serializer
    ) {
        this.wrapperConfig = wrapperConfig;
        this.serializer = serializer;
    }

    @Override
    public final JsonElement serialize(
            T component, Type ldt, JsonSerializationContext c
    ) {
        // A new JsonObject on each call keeps the fields of one value from mixing with another's.
        final JsonWrapper wrapper = new JsonWrapper(wrapperConfig.getGson(), new JsonObject());
        serializer.serialize(component, wrapper);
        return wrapper.getGetJson();
    }


}
