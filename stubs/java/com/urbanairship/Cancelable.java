// Stand-in for the Airship (Urban Airship) SDK, which no registry here serves: only the members this app calls, doing the work locally.
package com.urbanairship;

public interface Cancelable {
    /** Returns true when the operation was stopped before it finished. */
    boolean cancel();
}
