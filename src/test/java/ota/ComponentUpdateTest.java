/*
 * Runs the over-the-air component update against a local MockWebServer whose dispatcher records
 * every path and serves config.json plus one JSON body per component file. The test wires an
 * OverTheAirUpdater whose factory lambda builds a ConfigurationUpdateFlow once and reuses it. It
 * then starts checkComponentUpdate and pumps the main looper until the completion callback fires.
 * Finally it checks from the recorded paths which files were fetched and reads each component back
 * through its provider: url handlers stay at the bundled resource, game url handlers get the
 * fetched rules, feature toggles keep their default and TaldeNix takes the fetched version and
 * threshold.
 */
package ota;

import android.app.Application;

import app.configupdate.ConfigurationManager;
import app.configupdate.ConfigurationUpdateFactory;
import app.configupdate.locale.di.LocaleModule;
import app.configupdate.network.ConfigurationApi;
import app.configupdate.network.ConfigurationApiFactory;
import app.configupdate.repository.di.SharedPrefsHolder;
import app.configupdate.update.check.ConfigurationCheckerImpl;
import app.configupdate.update.di.CacheModule;
import app.configupdate.update.di.UpdateStrategyModule;
import app.configupdate.update.download.ComponentConfigFetcher;
import app.configupdate2.UpdateCheckFacade;
import app.json.JsonParserHolder;
import app.ota.OverTheAirUpdater;

import com.tormebex.featuretoggle.config.parser.FeatureToggleConfig;
import com.tormebex.featuretoggle.ota.FeatureToggleConfigurationProvider;
import com.tormebex.nsdk.ota.configupdate.network.HttpNetworkClient;
import com.tormebex.nsdk.ota.configupdate.update.ConfigurationUpdateFlow;
import com.tormebex.taldenix.TaldeNix;
import com.tormebex.taldenix.ota.TaldeNixConfigurationProvider;
import com.tormebex.web.ota.UrlHandlerConfigurationProvider;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.InetAddress;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.CopyOnWriteArrayList;

import game.urlhandlers.ConfigurationProvider;
import kotlin.Unit;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import rating.config.TaldeNixConfigHolder;
import taldenix.config.TaldeNixConfig;
import who.whsportsbookspain.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The component config update with the components the Application registers: config.json lists
 * urlHandlers at the version the app has, newer gameUrlHandlers, taldeNix and featureToggles (the
 * last one invalid) and a component the app does not know.
 */
@RunWith(RobolectricTestRunner.class)
public class ComponentUpdateTest {
    /**
     * Component URLs are built under this directory, and the fetch assertions look files up by
     * this prefix.
     */
    private static final String DIR = "/sportsbook-es/android/1.1.0/es-es/";
    private static MockWebServer host;
    private static String testsHost;
    /**
     * A copy-on-write list, because the dispatcher adds paths on the server's thread while the
     * test thread reads them.
     */
    private static final List<String> paths = new CopyOnWriteArrayList<>();

    @BeforeClass
    public static void startHost() throws Exception {
        host = new MockWebServer();
        host.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                paths.add(request.getPath());
                // Only the last path segment picks the body, so a request for DIR +
                // "taldeNix.json" matches the taldeNix.json case whatever directory comes before
                // it.
                String name = request.getPath().substring(request.getPath().lastIndexOf('/') + 1);
                switch (name) {
                    case "config.json":
                        return json("{\"entities\": [" + entity("urlHandlers", "2.4.0") + "," + entity("gameUrlHandlers", "1.1.0") + ","
                                + entity("taldeNix", "1.1.0") + "," + entity("featureToggles", "1.1.0") + "," + entity("casino", "9.0.0") + "]}");
                    case "gameUrlHandlers.json":
                        return json("{\"urlHandlers\": {\"order\": [\"rules\"], \"handlers\": {\"rules\": {\"type\": \"customtab\"}}}}");
                    case "taldeNix.json":
                        return json("{\"version\": 2, \"strategy\": \"OR\", \"eventsToThreshold\": {\"betPlaced\": 3}}");
                    case "featureToggles.json":
                        return json("{\"showAutologinAlertAfterRegistration\": {\"on\": false}}");
                    default:
                        // Anything else, including a casino file, gets an empty JSON object.
                        return json("{}");
                }
            }
        });
        host.start(InetAddress.getByName("127.0.0.1"), 0);
        // setProperty returns the previous value, which is kept so stopHost can restore it.
        testsHost = System.setProperty("settings_config_host", url("/"));
    }

    /** The host's address by IP, which the app's URL check accepts (it refuses "localhost"). */
    private static String url(String path) {
        return "http://127.0.0.1:" + host.getPort() + path;
    }

    @AfterClass
    public static void stopHost() throws Exception {
        System.setProperty("settings_config_host", testsHost);
        host.shutdown();
    }

    private static String entity(String name, String version) {
        return "{\"name\": \"" + name + "\", \"version\": \"" + version + "\", \"url\": \"" + url(DIR + name + ".json") + "\"}";
    }

    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
    }

    private static String raw(Application app, int id) {
        try (InputStream in = app.getResources().openRawResource(id)) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // resource as one token; an empty resource makes next() throw, which surfaces as
            // IllegalStateException.
            return new Scanner(in).useDelimiter("\\A").next();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void newerValidComponentsAreFetchedKeptAndRead() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The update wired as ConfigurationUpdateFactory wires it, but against this test's host and
        // preferences: the factory's own instance is made once a process.
        ConfigurationManager[] manager = {null};
        OverTheAirUpdater updater = new OverTheAirUpdater(new UpdateCheckFacade(), (context, config) -> {
            // The flow is built only on the first call, and later calls get the same manager.
            if (manager[0] == null) {
                SharedPrefsHolder.INSTANCE.init(context);
                ConfigurationUpdateFactory.config = config;
                ConfigurationApi api = new ConfigurationApiFactory(HttpNetworkClient.INSTANCE).getApi(config);
                manager[0] = new ConfigurationUpdateFlow(config, UpdateStrategyModule.INSTANCE.updateStrategy(),
                        CacheModule.INSTANCE.configurationCache(),
                        new ConfigurationCheckerImpl(config, api, LocaleModule.INSTANCE.localeCodeProvider()),
                        new ComponentConfigFetcher(api));
            }
            return manager[0];
        });
        boolean[] done = {false};
        updater.checkComponentUpdate(app, () -> { done[0] = true; return Unit.INSTANCE; });
        // The answers come to the main thread, as on a device.
        for (int i = 0; i < 100 && !done[0]; i++) { Thread.sleep(50); ShadowLooper.idleMainLooper(); }
        assertTrue(done[0]);

        // The first request is config.json under a locale segment of two lowercase words joined by
        // a hyphen, so any test locale passes.
        assertTrue(paths.toString(), paths.get(0).matches("/sportsbook-es/android/1\\.1\\.0/[a-z]+-[a-z]+/config\\.json"));
        // urlHandlers is listed at the app's own version and casino is unknown to the app, so
        // neither file is downloaded.
        assertFalse(paths.contains(DIR + "urlHandlers.json"));
        assertFalse(paths.contains(DIR + "casino.json"));
        assertTrue(paths.contains(DIR + "gameUrlHandlers.json") && paths.contains(DIR + "taldeNix.json") && paths.contains(DIR + "featureToggles.json"));

        // With nothing downloaded, the url handler provider still returns the bundled raw resource
        // text.
        assertEquals(raw(app, R.raw.ota_url_handlers), new UrlHandlerConfigurationProvider("urlHandlers", updater).getConfiguration(app));
        assertTrue(new ConfigurationProvider("gameUrlHandlers", updater).getConfiguration(app).contains("\"rules\""));
        // The invalid feature toggles were kept out: the default stays.
        FeatureToggleConfig toggles = new FeatureToggleConfigurationProvider(app, updater, "featureToggles",
                s -> JsonParserHolder.INSTANCE.getParser().parse(s, FeatureToggleConfig.class)).getConfiguration();
        // The served file turns this toggle off, yet the default true remains, so the downloaded
        // feature toggles were rejected.
        assertTrue(toggles.getShowAutologinAlertAfterRegistration());
        TaldeNix.Companion.configure(new TaldeNixConfigurationProvider(app, updater, "taldeNix",
                s -> JsonParserHolder.INSTANCE.getParser().<TaldeNixConfig>parse(s, TaldeNixConfig.class)).getConfiguration());
        // Version 2 and threshold 3 come from the served taldeNix.json, so the fetched component
        // reached TaldeNix's default config.
        assertEquals(2, TaldeNixConfigHolder.defaultConfig.getVersionCode());
        assertEquals(3, (int) TaldeNixConfigHolder.defaultConfig.getEventsToThresholds().get("betPlaced"));
    }
}
