package app.mapping.registry;

import app.mapping.ObjectMapper;
import app.mapping.gson.GsonMapper;
import g.c.c.j_2;
import g.c.c.k_2;

import java.util.logging.Logger;

/**
 * Process-wide holder for one shared mapper built from a fixed builder.
 */
public class MapperRegistry {
    public static final k_2 baseGson;
    public static j_2 gsonInstance = null;
    public static GsonMapper mapper = null;

    // Lazily builds the shared mapper on first use
    public static ObjectMapper getMapper() {
        // The mapper and its Gson are built on first call and reused on every later call.
        if (mapper == null) {
            if (gsonInstance == null) {
                gsonInstance = baseGson.a();
            }
            mapper = new GsonMapper(gsonInstance);
        }
        return mapper;
    }

    static {
        Logger.getLogger(MapperRegistry.class.getName());
        // The builder is configured once in the static block, before getMapper can run.
        k_2 builder = new k_2();
        builder.l = false;
        baseGson = builder;
    }
}
