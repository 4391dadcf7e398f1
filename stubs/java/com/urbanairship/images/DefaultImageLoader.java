// Stand-in for the Airship (Urban Airship) SDK, which no registry here serves: only the members this app calls, doing the work locally.
package com.urbanairship.images;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.urbanairship.Logger;
import com.urbanairship.util.BitmapUtils;

import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Shows the placeholder at once, then the downloaded image when it arrives. */
public final class DefaultImageLoader {
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);
    private final Handler main = new Handler(Looper.getMainLooper());

    public DefaultImageLoader(Context context) {}

    public void load(Context context, final ImageView imageView, final ImageRequestOptions options) {
        imageView.setTag(options.url);
        if (options.placeHolder != 0) imageView.setImageResource(options.placeHolder);
        if (options.url == null || options.url.isEmpty()) return;
        final int width = imageView.getWidth(), height = imageView.getHeight();
        EXECUTOR.execute(() -> {
            try {
                final Bitmap bitmap = BitmapUtils.fetchScaledBitmap(context, new URL(options.url), width, height);
                main.post(() -> {
                    // A recycled view may show another item by now.
                    if (bitmap != null && options.url.equals(imageView.getTag())) imageView.setImageBitmap(bitmap);
                });
            } catch (Exception e) {
                Logger.error(e, "Unable to load image " + options.url);
            }
        });
    }
}
