/*
 * Lets InboxCountListener observers be registered and later unregistered by the same instance.
 */
package push.resources;

import inbox.ui.InboxCountListener;

import org.jetbrains.annotations.NotNull;

public interface InboxObservable {
  void registerInboxObserver(@NotNull InboxCountListener observer);

  void unregisterInboxObserver(@NotNull InboxCountListener observer);
}
