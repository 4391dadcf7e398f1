// Stand-in for the Airship (Urban Airship) SDK, which no registry here serves: only the members this app calls, doing the work locally.
package com.urbanairship.iam.assets;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/** Files already downloaded for a message, by their URL. */
public final class Assets {
    private final Map<String, File> files = new HashMap<>();

    public void put(String url, File file) { files.put(url, file); }

    /** The cached file for the URL, or null when it was not cached. */
    public File file(String url) {
        File file = files.get(url);
        return file != null && file.exists() ? file : null;
    }
}
