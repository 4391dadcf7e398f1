package app.inbox.view;

import android.content.Context;
import android.widget.ImageView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class IconLoaderImpl implements IconLoader {

    public final g.f.p0.a imageLoader;

    /**
     * The image loader is built once here from the given context and reused for every icon.
     */
    public IconLoaderImpl(@NotNull Context context) {
        super();
        this.imageLoader = new g.f.p0.a(context);
    }

    @Override
    public void loadIcon(@Nullable String icon, int tint, @NotNull ImageView target) {
        // The view's own context is used for loading, not the one given to the constructor.
        Context context = target.getContext();
        g.f.p0.e_2.b options = g.f.p0.e_2.a(icon);
        // The tint must be set on the builder before options.a() builds the final options.
        options.a = tint;
        imageLoader.a(
                context,
                target,
                options.a()
        );
    }
}
