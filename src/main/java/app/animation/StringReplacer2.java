/*
 * Declares one operation that builds a string from a text and any number of string pairs.
 */
package app.animation;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public interface StringReplacer2 {

    @NotNull
    String replaceIn(@NotNull String text, @NotNull Pair<String, String>... replacements);
}
