/*
 * Adapts an EmojiCompat instance to EmojiProcessor by passing non-null text to it, and returns
 * null for null input without calling EmojiCompat at all.
 */
package app.emoji;

import androidx.emoji2.text.EmojiCompat;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DelegatingEmojiProcessor implements EmojiProcessor {
    public final EmojiCompat processor;

    public DelegatingEmojiProcessor(@NotNull EmojiCompat processor) {
        this.processor = processor;
    }

    @Override // app.emoji.EmojiProcessor
    @Nullable
    public CharSequence process(@Nullable CharSequence source) {
        if (source != null) {
            return this.processor.process(source);
        }
        return null;
    }
}
