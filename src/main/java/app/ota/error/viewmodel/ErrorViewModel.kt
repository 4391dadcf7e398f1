package app.ota.error.viewmodel

import app.download.model.DownloadState
import app.download.model.StateReader
import app.forceupdate.download.DownloadAction
import app.forceupdate.error.mapping.ErrorMessageMapper2
import app.forceupdate.error.viewmodel.state.ViewState
import com.tormebex.nsdk.ota.forceupdate.mvvm.viewmodel.BaseViewModel
import com.tormebex.nsdk.ota.forceupdate.screen.error.viewmodel.data.UIEvent
import logging.holder.LoggerHolder
import state.holder.StateHolder

class ErrorViewModel(
    stateReader: StateReader,
    private val downloader: DownloadAction,
    private val errorMapper: ErrorMessageMapper2
) : BaseViewModel<ViewState>(stateReader, ViewState()) {

    init{
        init()
    }

    override fun onStateChanged(state: DownloadState) {
        LoggerHolder.logger.d("VIEW_MODEL", "New error state: ${state.javaClass.simpleName}")

        // Only Error states update the view; every other DownloadState is logged and ignored.
        when (state) {
            is DownloadState.Error -> {
                // The message is derived from the error id, so the same mapper rules decide what
                // the user reads.
                val description = errorMapper.map(state.errorId)

                postState(
                    this.state.copy(
                        header = StateHolder.state.header,
                        title = StateHolder.state.titleError,
                        description = description,
                        retryButtonText = StateHolder.state.buttonRetry
                    )
                )

            }
            else -> Unit
        }
    }

    fun onUIEvent(event: UIEvent) {
        LoggerHolder.logger.d("VIEW_MODEL", "New error UIEvent: ${event.name}")

        when (event) {
            UIEvent.RETRY_CLICKED -> {
                // A retry tap hides retry and flags the screen ready to leave; the fragment plays
                // its exit animation and then sends TRANSITION_FINISHED.
                postState(
                    this.state.copy(
                        isRetryButtonVisible = false,
                        isReadyToTransition = true
                    )
                )
            }
            UIEvent.TRANSITION_FINISHED -> {
                // Restarts the download once the exit animation is over; the view state is left
                // as is until a new state arrives.
                downloader.download()
            }
        }
    }

}
