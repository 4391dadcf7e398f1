/*
 * Turns text into emoji-processed text; null input and output are allowed.
 */
package app.emoji;

import org.jetbrains.annotations.Nullable;

public interface EmojiProcessor {
    @Nullable
    CharSequence process(@Nullable CharSequence source);
}
