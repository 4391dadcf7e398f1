/*
 * Publishes one starting DownloadState per call to publishInitialState. A supplied initial state
 * takes priority; otherwise the config chooses between Idle and Queued.
 */
package app.download.model;

import com.tormebex.nsdk.ota.forceupdate.config.ForceUpdateConfig;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InitialStatePublisher implements InitialStatePublishing {
    public final ForceUpdateConfig config;
    public final DownloadState initialState;
    public final StatePublisher publisher;

    public InitialStatePublisher(@NotNull ForceUpdateConfig forceUpdateConfig, @NotNull StatePublisher statePublisher, @Nullable DownloadState downloadState) {
        this.config = forceUpdateConfig;
        this.publisher = statePublisher;
        this.initialState = downloadState;
    }

    @Override
    public void publishInitialState() {
        DownloadState downloadState = this.initialState;
        // With no initial state, a required update starts as Idle and an optional one as Queued;
        // for example, isRequired true publishes DownloadState.Idle.INSTANCE.
        if (downloadState == null) {
            if (this.config.isRequired()) {
                downloadState = DownloadState.Idle.INSTANCE;
            } else {
                downloadState = DownloadState.Queued.INSTANCE;
            }
        }
        this.publisher.publish(downloadState);
    }
}
