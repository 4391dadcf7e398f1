// Stand-in for the Airship (Urban Airship) SDK, which no registry here serves: only the members this app calls, doing the work locally.
package com.urbanairship.iam;

import com.urbanairship.iam.assets.Assets;
import com.urbanairship.iam.view.MediaView;

public final class InAppViewUtils {
    private InAppViewUtils() {}

    public static void loadMediaInfo(MediaView mediaView, MediaInfo mediaInfo, Assets assets) {
        mediaView.setMediaInfo(mediaInfo, assets);
    }
}
