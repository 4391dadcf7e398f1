/*
 * Contract for pushing a new DownloadState to whatever holds the shared state.
 */
package app.download.model;

import org.jetbrains.annotations.NotNull;

public interface StatePublisher {
    void publish(@NotNull DownloadState downloadState);
}
