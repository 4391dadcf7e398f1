// Stand-in for the Airship (Urban Airship) SDK, which no registry here serves: only the members this app calls, doing the work locally.
package com.urbanairship.iam.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.urbanairship.iam.MediaInfo;
import com.urbanairship.iam.assets.Assets;
import com.urbanairship.images.DefaultImageLoader;
import com.urbanairship.images.ImageRequestOptions;

import java.io.File;

/** Shows a message's image: from the cached asset when there is one, else downloaded. */
public class MediaView extends FrameLayout {
    private final ImageView imageView;

    public MediaView(Context context) { this(context, null); }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setMediaInfo(MediaInfo mediaInfo, Assets assets) {
        imageView.setContentDescription(mediaInfo.getDescription());
        File cached = assets == null ? null : assets.file(mediaInfo.getUrl());
        if (cached != null) {
            imageView.setImageBitmap(BitmapFactory.decodeFile(cached.getAbsolutePath()));
        } else {
            new DefaultImageLoader(getContext()).load(getContext(), imageView,
                    ImageRequestOptions.newBuilder(mediaInfo.getUrl()).build());
        }
    }
}
