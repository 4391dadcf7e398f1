/*
 * Static null-safe checks on collections, in which a null collection counts the same as an empty
 * one.
 */
package app.animation2;

import java.util.Collection;

import org.jetbrains.annotations.Nullable;

public final class CollectionExtensions {

    public static final <T> boolean isNotNullAndNotEmpty(@Nullable final Collection<? extends T> collection) {
        return (collection == null || collection.isEmpty()) ? false : true;
    }

    /**
     * Returns true when the collection is null or empty, the exact negation of
     * isNotNullAndNotEmpty; for example, an empty list gives true.
     */
    public static final <T> boolean isNullAndNotEmpty(@Nullable final Collection<? extends T> collection) {
        return (collection == null || collection.isEmpty()) ? true : false;
    }

}
