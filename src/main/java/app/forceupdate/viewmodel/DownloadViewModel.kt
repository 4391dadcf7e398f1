/*
 * Turns download states from a StateReader and download-screen events into ViewState updates and
 * actions. State changes fill the header, title, description and button texts from the global
 * StateHolder strings. A download click only marks the screen ready for its transition, and a
 * postpone click goes to Postponable. The download starts only when the view reports
 * TRANSITION_FINISHED.
 */
package app.forceupdate.viewmodel

import app.forceupdate.download.DownloadAction
import app.forceupdate.download.Postponable
import app.download.model.DownloadState
import app.download.model.StateReader
import app.forceupdate.viewmodel.state.ViewState
import logging.holder.LoggerHolder
import state.holder.StateHolder
import com.tormebex.nsdk.ota.forceupdate.mvvm.viewmodel.BaseViewModel
import com.tormebex.nsdk.ota.forceupdate.screen.download.viewmodel.data.UIEvent

class DownloadViewModel(
    stateReader: StateReader,
    private val downloader: DownloadAction,
    private val postponer: Postponable,
) : BaseViewModel<ViewState>(stateReader, ViewState()) {

    init {
        init()
    }

    override fun onStateChanged(state: DownloadState) {
        LoggerHolder.logger.d("VIEW_MODEL", "New download State: ${state::class.java.simpleName}")

        // States other than Idle and Queued post nothing, so the view keeps its previous state.
        when (state) {
            is DownloadState.Idle -> {
                // Idle leaves isPostponeButtonVisible as it was, so a postpone button shown by an
                // earlier Queued state stays visible.
                postState(
                    this.state.copy(
                        header = StateHolder.state.header,
                        title = StateHolder.state.titleDownload,
                        description = StateHolder.state.descriptionDownloadRequired,
                        downloadButtonText = StateHolder.state.buttonDownloadNow,
                    )
                )
            }

            is DownloadState.Queued -> {
                // Queued differs from Idle by using the available-download description and showing
                // the postpone button with its text.
                postState(
                    this.state.copy(
                        header = StateHolder.state.header,
                        title = StateHolder.state.titleDownload,
                        description = StateHolder.state.descriptionDownloadAvailable,
                        downloadButtonText = StateHolder.state.buttonDownloadNow,
                        postponeButtonText = StateHolder.state.buttonLater,
                        isPostponeButtonVisible = true,
                    )
                )
            }

            else -> Unit
        }
    }

    fun onUIEvent(event: UIEvent) {
        LoggerHolder.logger.d("VIEW_MODEL", "New download UIEvent: ${event.name}")
        when (event) {
            UIEvent.DOWNLOAD_CLICK -> {
                // This hides the postpone button and sets isReadyToTransition; no download starts
                // yet.
                postState(
                    this.state.copy(
                        isDownloadButtonVisible = true,
                        isPostponeButtonVisible = false,
                        isReadyToTransition = true,
                    )
                )
            }
            UIEvent.POSTPONE_DOWNLOAD_CLICK -> {
                postponer.postpone()
            }
            // The download is started here, so it runs once for each TRANSITION_FINISHED event the
            // view sends.
            UIEvent.TRANSITION_FINISHED -> {
                downloader.download()
            }
        }
    }
}
