/*
 * Sends handled exceptions to the New Relic agent. Each throwable is wrapped in a new Exception,
 * and any non-empty message or tag is attached as an attribute. A null throwable records nothing.
 */
package analytics.newrelic;

import app.logging.ExceptionLogger;

import com.newrelic.agent.android.NewRelic;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public final class NewRelicErrorLogger implements ExceptionLogger {
    public void logHandledException(@Nullable String message, @Nullable Throwable e) {
        if (e != null) {
            // The recorded Exception carries the caught throwable as its cause.
            Exception exception = new Exception(e);
            Map<String, Object> map = new LinkedHashMap<>();
            // A null or empty message adds no attribute, so the map sent with the exception can be
            // empty.
            if (message != null && message.length() != 0) {
                map.put("message", message);
            }

            NewRelic.recordHandledException(exception, map);
        }

    }

    @Override
    public void logHandledException(@Nullable String tag, @Nullable String message, @Nullable Throwable e) {
        if (e != null) {
            Exception exception = new Exception(e);
            Map<String, Object> map = new LinkedHashMap<>();
            if (message != null && message.length() != 0) {
                map.put("message", message);
            }

            if (tag != null && tag.length() != 0) {
                map.put("tag", tag);
            }

            NewRelic.recordHandledException(exception, map);
        }

    }

    /**
     * Records the exception with no attributes at all.
     */
    @Override
    public void logHandledException(@Nullable Throwable e) {
        if (e != null) {
            NewRelic.recordHandledException(new Exception(e));
        }

    }
}
