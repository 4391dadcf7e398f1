// Stand-in for the Airship (Urban Airship) SDK, which no registry here serves: only the members this app calls, doing the work locally.
package com.urbanairship.job;

public final class JobInfo {
    private final String action;
    private final boolean networkAccessRequired;
    private final int id;
    private final Class<?> airshipComponent;

    private JobInfo(Builder b) {
        action = b.action;
        networkAccessRequired = b.networkAccessRequired;
        id = b.id;
        airshipComponent = b.airshipComponent;
    }

    public String getAction() { return action; }

    public boolean isNetworkAccessRequired() { return networkAccessRequired; }

    public int getId() { return id; }

    /** The component that runs the job. */
    public Class<?> getAirshipComponent() { return airshipComponent; }

    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder {
        public String action;
        public boolean networkAccessRequired;
        public int id;
        Class<?> airshipComponent;

        public Builder setAirshipComponent(Class<?> component) {
            airshipComponent = component;
            return this;
        }

        public JobInfo build() {
            if (action == null || airshipComponent == null) throw new IllegalArgumentException("A job needs an action and a component");
            return new JobInfo(this);
        }
    }
}
