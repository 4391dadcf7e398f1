/*
 * Keeps one mutable, static EmojiProcessor for the whole process, starting with the pass-through
 * processor. The getter and setter on the singleton read and write that same static field.
 */
package app.emoji.registry;

import app.emoji.EmojiProcessor;
import app.emoji.NoOpEmojiProcessor;

import org.jetbrains.annotations.NotNull;

public final class EmojiProcessorRegistry {
    public static final EmojiProcessorRegistry instance = new EmojiProcessorRegistry();
    @NotNull
    public static EmojiProcessor emojiProcessor = NoOpEmojiProcessor.instance;

    @NotNull
    public final EmojiProcessor getEmojiProcessor() {
        return emojiProcessor;
    }

    public final void setEmojiProcessor(@NotNull EmojiProcessor processor) {
        emojiProcessor = processor;
    }
}
