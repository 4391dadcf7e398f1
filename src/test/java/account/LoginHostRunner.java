package account;

import java.io.IOException;

import keystore.standin.AndroidKeyStoreStandIn;
import loginserver.LoginServer;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

/**
 * The host for the login tests: installs the AndroidKeyStore stand-in and starts the login server
 * (stubs/) on 127.0.0.1 once a JVM, pointing the WHAPI and CAS host settings at it, before the
 * Application runs.
 */
public class LoginHostRunner extends RobolectricTestRunner {
    static {
        // The static block runs once per JVM, so every test class using this runner shares one
        // login server and one keystore, and the host settings hold before any test reads them.
        AndroidKeyStoreStandIn.install();
        try {
            String host = LoginServer.start().url("/").toString();
            System.setProperty("settings_whapi_host", host);
            System.setProperty("settings_cas_host", host);
        } catch (IOException e) {
            // A server that cannot start fails class initialisation, so the tests error out rather
            // than run against unset hosts.
            throw new ExceptionInInitializerError(e);
        }
    }

    public LoginHostRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    /** Waits up to 10 s for a condition met on another thread, running the main looper meanwhile. */
    public static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // 200 rounds of 50 ms make the 10 s limit; a condition already met returns without idling.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        if (!condition.getAsBoolean()) throw new AssertionError("timed out");
    }
}
