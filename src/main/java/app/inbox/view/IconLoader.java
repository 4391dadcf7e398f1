/*
 * Contract for loading an icon, given as a nullable string, with an int tint into an ImageView.
 */
package app.inbox.view;

import android.widget.ImageView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IconLoader {
    void loadIcon(@Nullable String icon, int tint, @NotNull ImageView target);
}
