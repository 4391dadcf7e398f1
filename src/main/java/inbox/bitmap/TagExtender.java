package inbox.bitmap;

import e.i.e.i_2;
import e.i.e.j_2;

import org.jetbrains.annotations.NotNull;

/**
 * Adds a tag to each notification it extends.
 */
public final class TagExtender implements j_2 {
    public final String tag;

    @Override
    @NotNull
    public i_2 extend(@NotNull i_2 notification) {
        // The same instance is changed in place and returned, so calls can be chained.
        notification.t = tag;
        notification.h = 1;
        return notification;
    }

    public TagExtender(@NotNull String tag) {
        super();
        this.tag = tag;
    }
}
