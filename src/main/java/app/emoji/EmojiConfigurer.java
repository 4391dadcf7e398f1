/*
 * Declares one step that sets up emoji support, with no arguments.
 */
package app.emoji;

public interface EmojiConfigurer {
    void configureEmoji();
}
