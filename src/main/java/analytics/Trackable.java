/*
 * Describes an event by its non-null level, used for routing, and its non-null name.
 */
package analytics;

import com.tormebex.nsdk.analytics.EventLevel;

import org.jetbrains.annotations.NotNull;

public interface Trackable {

    @NotNull
    EventLevel getEventLevel();

    @NotNull
    String getEventName();

}
