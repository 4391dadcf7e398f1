package navigation.flow.listener;

import g.g.r.navigation.Flow;

import org.jetbrains.annotations.NotNull;

/**
 * Receives navigator lifecycle events: readiness once flows are added, start and finish of the
 * whole navigation, and per-flow add, skip, start and stop.
 */
public interface NavigationListener {

    /**
     * callback for when navigation is ready after last {@link Flow} added to the navigator
     */
    void navigationReady();

    /**
     * callback for when navigation is begin by displaying the first flows view
     */
    void navigationStart();

    /**
     * callback for when navigation is end by the last flows finishing
     */
    void navigationFinish();

    /**
     * callback for when a flow is added to the navigator
     *
     * @param flow the added flow
     */
    void flowAdded(@NotNull Flow flow);

    /**
     * callback for when a flow is to be skipped because it won't be displayed
     *
     * @param flow the skipped flow
     */
    void flowSkipped(@NotNull Flow flow);

    /**
     * callback for hooking on when the flow starts
     *
     * @param flow the starting flow
     */
    void hookToFlowStart(@NotNull Flow flow);

    /**
     * callback for unhooking where the flow stops
     *
     * @param flow the stopping flow
     */
    void hookToFlowStop(@NotNull Flow flow);
}
