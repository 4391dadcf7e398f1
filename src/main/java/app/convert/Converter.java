package app.convert;

import org.jetbrains.annotations.Nullable;

/**
 * Maps a value of type F to a T; the result may be null.
 */
public interface Converter<F, T> {


    @Nullable
    T from(F value);
}
