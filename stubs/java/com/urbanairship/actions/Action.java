// Stand-in for the Airship (Urban Airship) SDK, which no registry here serves: only the members this app calls, doing the work locally.
package com.urbanairship.actions;

public abstract class Action {
    /** Whether this action can run with these arguments. */
    public boolean acceptsArguments(ActionArguments arguments) {
        return arguments != null && arguments.getValue() != null;
    }

    public abstract void perform(ActionArguments arguments);

    /** Runs the action when it accepts the arguments; returns whether it ran. */
    public final boolean run(ActionArguments arguments) {
        if (!acceptsArguments(arguments)) return false;
        perform(arguments);
        return true;
    }
}
