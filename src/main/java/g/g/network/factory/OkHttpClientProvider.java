/*
 * Supplies one shared OkHttp client held in a public static field. If nothing was assigned before
 * the first getClient call, a default client is built, a severe message is logged, and the client
 * is kept.
 */
package g.g.network.factory;

import okhttp3.OkHttpClient;

import java.util.logging.Level;
import java.util.logging.Logger;

public class OkHttpClientProvider {
    public static final Logger logger = Logger.getLogger(OkHttpClientProvider.class.getName());

    public static OkHttpClient client;

    /**
     * Synchronized so that concurrent first calls build only one default client.
     */
    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            logger.log(Level.SEVERE, "OkHttpClient was not specified, using default one");
            client = new OkHttpClient.Builder()
                    .build();
        }

        return client;
    }
}
