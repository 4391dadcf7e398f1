/*
 * Callable that fetches a bitmap from a URL, scaled to a given width and height, through Airship's
 * BitmapUtils and the application context, so the work can be run by an executor.
 */
package inbox.bitmap;

import android.graphics.Bitmap;

import com.urbanairship.UAirship;

import com.urbanairship.util.BitmapUtils;

import java.io.IOException;
import java.net.URL;
import java.util.concurrent.Callable;

import org.jetbrains.annotations.Nullable;

public final class BitmapFetcher<V> implements Callable<Bitmap> {
    public final URL url;
    public final int width;
    public final int height;

    /**
     * Runs on the thread that invokes it; an IOException from the fetch reaches the caller, and
     * the result may be null.
     */
    @Override
    public final @Nullable Bitmap call() throws IOException {
        return BitmapUtils.fetchScaledBitmap(UAirship.getApplicationContext(), url, width, height);
    }


    public BitmapFetcher(URL url, int width, int height) {
        super();
        this.url = url;
        this.width = width;
        this.height = height;
    }
}
