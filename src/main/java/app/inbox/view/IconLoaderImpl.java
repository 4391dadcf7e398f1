/*
 * Loads icons through one Airship DefaultImageLoader, created in the constructor from the given
 * context and reused for every request. Each call builds fresh request options from the icon
 * string and hands them to that loader.
 */
package app.inbox.view;

import android.content.Context;
import android.widget.ImageView;

import com.urbanairship.images.DefaultImageLoader;
import com.urbanairship.images.ImageRequestOptions;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class IconLoaderImpl implements IconLoader {

    public final DefaultImageLoader imageLoader;

    public IconLoaderImpl(@NotNull Context context) {
        super();
        this.imageLoader = new DefaultImageLoader(context);
    }

    @Override
    public void loadIcon(@Nullable String icon, int tint, @NotNull ImageView target) {
        // The load uses the target view's own context, not the context given to the constructor.
        Context context = target.getContext();
        // The icon string goes to the builder as given, with no null check here.
        ImageRequestOptions.Builder options = ImageRequestOptions.newBuilder(icon);
        // The tint must be set on the builder before options.build() builds the final options.
        options.placeHolder = tint;
        imageLoader.load(
                context,
                target,
                options.build()
        );
    }
}
