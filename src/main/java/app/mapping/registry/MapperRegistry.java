/*
 * Holds one lazily built GsonMapper that getMapper returns to every caller, created from a static
 * GsonBuilder that disables HTML escaping.
 */
package app.mapping.registry;

import app.mapping.ObjectMapper;
import app.mapping.gson.GsonMapper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.logging.Logger;

public class MapperRegistry {
    public static final GsonBuilder baseGson;
    /**
     * Public and settable, so a Gson assigned before the first getMapper call is used instead of
     * one built from baseGson.
     */
    public static Gson gsonInstance = null;
    public static GsonMapper mapper = null;

    // Lazily builds the shared mapper on first use
    public static ObjectMapper getMapper() {
        if (mapper == null) {
            if (gsonInstance == null) {
                gsonInstance = baseGson.create();
            }
            mapper = new GsonMapper(gsonInstance);
        }
        return mapper;
    }

    static {
        Logger.getLogger(MapperRegistry.class.getName());
        GsonBuilder builder = new GsonBuilder();
        builder.disableHtmlEscaping();
        baseGson = builder;
    }
}
