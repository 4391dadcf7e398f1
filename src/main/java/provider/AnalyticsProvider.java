/*
 * Event tracker with an init step, which the registry calls after registration.
 */
package provider;

import dispatch.EventTracker;

public interface AnalyticsProvider extends EventTracker {

    void init();

}
