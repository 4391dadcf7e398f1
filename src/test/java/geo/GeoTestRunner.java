package geo;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Robolectric starts a new Application for every test in one class loader, but the app keeps some
 * holders for the process (set once on a device): they are cleared before each test's Application.
 */
public class GeoTestRunner extends RobolectricTestRunner {

    /**
     * Pairs of class name and static field, set to null before each test.
     */
    private static final String[][] PROCESS_HOLDERS = {
        {"locale.LocaleExtractorHolder", "instance"},
        {"factory.GeolocationCheckerHolder", "instance"},
        {"storage.preferences.SharedPreferencesHolder", "sharedPreferencesPersistence"},
    };

    public GeoTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        for (String[] holder : PROCESS_HOLDERS) {
            // Loaded through the sandbox loader, so the field cleared is the one the test's
            // classes use, not the runner's copy.
            Field field = sandbox.getRobolectricClassLoader().loadClass(holder[0]).getDeclaredField(holder[1]);
            field.setAccessible(true);
            // Null receiver: the fields are static.
            field.set(null, null);
        }
        // Cleared before the Application is made, so its onCreate builds new holders for this
        // test.
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
