// Stand-in for the Airship (Urban Airship) SDK, which no registry here serves: only the members this app calls, doing the work locally.
package com.urbanairship.iam;

public final class MediaInfo {
    private final String url;
    private final String description;

    public MediaInfo(String url, String description) {
        this.url = url;
        this.description = description;
    }

    public String getUrl() { return url; }

    public String getDescription() { return description; }
}
