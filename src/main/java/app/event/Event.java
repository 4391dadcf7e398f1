package app.event;

import org.jetbrains.annotations.Nullable;

/**
 * Used as a wrapper for data that is exposed via a LiveData that represents an event.
 */
public class Event<T> {

    public final T content;
    /**
     * Not synchronized, so two threads can both read the content if they race.
     */
    public boolean handled = false;

    public Event(T content) {
        this.content = content;
    }

    /**
     * Returns the content and prevents its use again.
     */
    @Nullable
    public final T getContent() {

        if (handled) {

            return null;

        } else {

            handled = true;

            return content;
        }
    }

    public final boolean getHasBeenHandled() {

        return handled;
    }

    /**
     * Returns the content, even if it's already been handled.
     */
    public final T peekContent() {

        return content;
    }
}
