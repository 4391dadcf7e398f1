package app.context;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.animation2.TextUtils2;
import app.logging.ExceptionLogger;
import app.logging.logcat.LogcatExceptionLogger;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The application context and the small app-wide helpers that the code reaches through it. The
 * Application sets {@link #appContext} first thing in its creation.
 */
public final class AppContextHolder {

    /**
     * Null until the Application sets it; every getter that returns it returns null before then.
     */
    public static Context appContext;

    /**
     * Shared by every Retrofit built here, so all of them use one OkHttp connection pool and
     * dispatcher.
     */
    private static final OkHttpClient httpClient = new OkHttpClient();

    private AppContextHolder() {
    }

    public static Context getApplicationContext() {
        return appContext;
    }

    /** The text of a field, "" for none. */
    public static String textOf(CharSequence text) {
        return text == null ? "" : text.toString();
    }

    /** The id of the string resource with this name, 0 when there is none. */
    public static int stringIdByName(Context context, String name) {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }

    /**
     * A Retrofit for this base URL, reading JSON with Gson, over the app's one HTTP client; its
     * callbacks run on the main thread, as Retrofit's Android platform has them on a device.
     */
    public static Retrofit retrofitFor(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }

    /** Set by the Application to the loggers it reports to. */
    public static ExceptionLogger exceptionLogger = new LogcatExceptionLogger();

    /** Where handled exceptions are reported. */
    public static ExceptionLogger getExceptionLogger() {
        // The field is read at each call, so a caller that keeps the returned logger keeps the old
        // one after it is replaced.
        return exceptionLogger;
    }

    /** True for null and "", see TextUtils2.isNullOrEmpty. */
    public static boolean isNullOrEmpty(String text) {
        return TextUtils2.isNullOrEmpty(text);
    }

    public static boolean isNotEmpty(String text) {
        // True only for a non-null text of at least one character.
        return !TextUtils2.isNullOrEmpty(text);
    }

    /** The same logger, for the crash-logging callers that reach it as getInstance(). */
    public static ExceptionLogger getInstance() {
        // The same field as getExceptionLogger, so replacing exceptionLogger changes what both
        // return.
        return exceptionLogger;
    }

    /** The handler that opens web actions (an ActivityLauncher); set once at app start. */
    public static app.actions.dispatch.ActionHandler actionHandler;

    /**
     * Null until it is set at app start.
     */
    public static app.actions.dispatch.ActionHandler getActionHandler() {
        return actionHandler;
    }
}
