// Stand-in for the online reverse-geocoding host (a Google-style geocoding JSON API) that the app's
// geolocation check falls back to when the platform Geocoder fails. Not part of the app build.
//
//   java stubs/geocoding/GeocodingServer.java [port]          (default port 8090)
//   GET /maps/api/geocode/json?latlng=<lat>,<lng>
//
// It finds the country from the coordinates itself: point-in-polygon over coarse outlines of a few
// countries (Spain, Portugal, France, Italy, the United Kingdom, the contiguous United States).
// Answers {"status":"OK","results":[{"address_components":[{...,"short_name":"ES","types":["country",...]}]}]},
// "ZERO_RESULTS" outside every outline and "INVALID_REQUEST" for missing or malformed coordinates.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class GeocodingServer {

    /** Country code, name, then outlines as {lng, lat, lng, lat, ...}. */
    static final Object[][] COUNTRIES = {
        {"ES", "Spain", new double[][] {
            {-9.3, 43.2, -7.7, 43.8, -1.8, 43.4, 0.7, 42.8, 3.3, 42.4, 3.2, 41.8, 0.9, 41.0, -0.3, 39.4,
             0.2, 38.7, -0.7, 37.6, -2.1, 36.7, -5.3, 36.0, -6.4, 36.8, -7.4, 37.2, -7.5, 38.2, -7.0, 38.9,
             -7.5, 39.6, -6.9, 40.2, -6.8, 41.0, -6.2, 41.6, -7.0, 41.9, -8.2, 42.1, -8.9, 41.9},
            box(1.1, 38.6, 4.4, 40.1), box(-18.2, 27.6, -13.3, 29.5)}},
        {"PT", "Portugal", new double[][] {
            {-8.9, 41.9, -8.2, 42.1, -7.0, 41.9, -6.2, 41.6, -6.8, 41.0, -6.9, 40.2, -7.5, 39.6, -7.0, 38.9,
             -7.5, 38.2, -7.4, 37.2, -8.9, 36.9, -9.5, 38.7, -9.0, 40.0}}},
        {"FR", "France", new double[][] {
            {-1.8, 43.4, -1.4, 46.0, -4.8, 48.4, -1.6, 49.7, 1.6, 50.9, 2.6, 51.1, 4.2, 49.9, 8.2, 49.0,
             7.6, 47.6, 6.0, 46.2, 7.0, 45.9, 6.6, 45.1, 7.6, 43.8, 6.0, 43.0, 4.0, 43.5, 3.3, 42.4, 0.7, 42.8},
            box(8.5, 41.3, 9.6, 43.1)}},
        {"IT", "Italy", new double[][] {
            {7.6, 43.8, 6.6, 45.1, 7.0, 45.9, 8.4, 46.4, 10.4, 46.6, 12.4, 47.1, 13.7, 46.5, 13.8, 45.6,
             12.3, 44.6, 13.6, 43.5, 16.0, 41.9, 18.5, 40.2, 16.5, 38.0, 15.6, 38.0, 15.7, 40.0, 12.2, 41.7,
             10.5, 42.9, 8.8, 44.4},
            box(12.4, 36.6, 15.7, 38.3), box(8.1, 38.8, 9.9, 41.3)}},
        {"GB", "United Kingdom", new double[][] {
            {-5.7, 50.0, 1.8, 51.2, 1.7, 52.7, -0.2, 54.0, -2.0, 55.8, -3.0, 58.6, -6.2, 58.5, -5.6, 55.3,
             -3.1, 54.8, -4.8, 52.8, -5.3, 51.7}}},
        {"US", "United States", new double[][] {box(-124.8, 24.5, -66.9, 49.0)}},
    };

    static double[] box(double west, double south, double east, double north) {
        return new double[] {west, south, east, south, east, north, west, north};
    }

    /** Even-odd ray casting. */
    static boolean inside(double[] outline, double lng, double lat) {
        boolean in = false;
        for (int i = 0, j = outline.length - 2; i < outline.length; j = i, i += 2) {
            double xi = outline[i], yi = outline[i + 1], xj = outline[j], yj = outline[j + 1];
            if ((yi > lat) != (yj > lat) && lng < (xj - xi) * (lat - yi) / (yj - yi) + xi) in = !in;
        }
        return in;
    }

    static Object[] countryAt(double lat, double lng) {
        for (Object[] country : COUNTRIES) {
            for (double[] outline : (double[][]) country[2]) {
                if (inside(outline, lng, lat)) return country;
            }
        }
        return null;
    }

    /**
     * Only one result with a country component is ever built, and the query's other parameters, a
     * key included, are ignored; the public Geocoding API returns full address results for a
     * latlng and answers REQUEST_DENIED without a valid key.
     */
    static String answer(String query) {
        Map<String, String> params = new LinkedHashMap<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        double lat, lng;
        try {
            String[] latlng = params.get("latlng").split(",");
            lat = Double.parseDouble(latlng[0].trim());
            lng = Double.parseDouble(latlng[1].trim());
        } catch (RuntimeException e) {
            return "{\"results\":[],\"status\":\"INVALID_REQUEST\"}";
        }
        if (lat < -90 || lat > 90 || lng < -180 || lng > 180) return "{\"results\":[],\"status\":\"INVALID_REQUEST\"}";
        Object[] country = countryAt(lat, lng);
        // Land outside these few outlines gives ZERO_RESULTS, where the public service would name
        // its country.
        if (country == null) return "{\"results\":[],\"status\":\"ZERO_RESULTS\"}";
        return "{\"results\":[{\"address_components\":[{\"long_name\":\"" + country[1] + "\",\"short_name\":\"" + country[0]
                + "\",\"types\":[\"country\",\"political\"]}],\"formatted_address\":\"" + country[1]
                + "\",\"types\":[\"country\",\"political\"]}],\"status\":\"OK\"}";
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        // Serves plain HTTP on the loopback address only, whereas the public service is served
        // over HTTPS.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/maps/api/geocode/json", (HttpExchange exchange) -> {
            byte[] body = answer(exchange.getRequestURI().getRawQuery()).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.out.println("Geocoding stand-in on http://127.0.0.1:" + port + "/maps/api/geocode/json?latlng=<lat>,<lng>");
    }
}
