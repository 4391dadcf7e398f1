/*
 * Implements EmojiProcessor by returning the given text unchanged, null included; the registry
 * uses its shared instance by default.
 */
package app.emoji;

import org.jetbrains.annotations.Nullable;

public final class NoOpEmojiProcessor implements EmojiProcessor {
    public static final NoOpEmojiProcessor instance = new NoOpEmojiProcessor();

    @Override // app.emoji.EmojiProcessor
    @Nullable
    public CharSequence process(@Nullable CharSequence source) {
        return source;
    }
}
