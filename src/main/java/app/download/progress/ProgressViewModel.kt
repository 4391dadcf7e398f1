/*
 * Turns download state changes into ViewState updates for the progress screen. Downloading resets
 * progress to zero and takes title, header and description from StateHolder. DownloadProgress
 * changes only the bar and its two labels, keeping the earlier texts. Every other state is
 * ignored.
 */
package app.download.progress

import app.download.model.DownloadState
import app.download.model.StateReader
import app.download.progress.state.ViewState
import app.download.size.SizeFormatter
import com.tormebex.nsdk.ota.forceupdate.mvvm.viewmodel.BaseViewModel
import logging.holder.LoggerHolder
import state.holder.StateHolder

class ProgressViewModel(
    stateReader: StateReader,
    private val sizeFormatter: SizeFormatter,
) : BaseViewModel<ViewState>(stateReader, ViewState()) {

    init {
        // sizeFormatter is a primary-constructor property, so it is already assigned when this
        // block runs.
        init()
    }

    override fun onStateChanged(state: DownloadState) {
        LoggerHolder.logger.d("VIEW_MODEL", "New progress state: ${state.javaClass.simpleName}")

        when (state) {
            is DownloadState.Downloading -> {
                // Copying the current state keeps both visibility flags.
                postState(
                    this.state.copy(
                        title = StateHolder.state.titleProgress,
                        header = StateHolder.state.header,
                        description = StateHolder.state.descriptionProgress,
                        progress = 0f,
                        progressPrimary = "0%",
                        progressSecondary = "",
                    )
                )
            }

            is DownloadState.DownloadProgress -> {
                val progress = state.progress
                val doneBytes = state.downloadedBytes
                val totalBytes = state.totalBytes
                // The percent label is truncated, not rounded: progress 0.456 gives 45.6, then 45,
                // then "45%".
                postState(
                    this.state.copy(
                        progress = progress,
                        progressPrimary = "${(progress * 100).toInt()}%",
                        progressSecondary = "${sizeFormatter.format(doneBytes)} / ${sizeFormatter.format(totalBytes)}",
                    )
                )
            }

            else -> {}
        }
    }

}
