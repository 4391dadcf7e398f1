package app.ota.error.viewmodel

import app.download.model.DownloadState
import app.download.model.StateReader
import app.forceupdate.download.DownloadAction
import app.forceupdate.error.mapping.ErrorMessageMapper
import app.forceupdate.error.viewmodel.state.ViewState
import com.tormebex.nsdk.ota.forceupdate.mvvm.viewmodel.BaseViewModel
import com.tormebex.nsdk.ota.forceupdate.screen.error.viewmodel.data.UIEvent
import logging.holder.LoggerHolder
import state.holder.StateHolder

class ErrorViewModel(
    stateReader: StateReader,
    private val downloader: DownloadAction,
    private val errorMapper: ErrorMessageMapper
) : BaseViewModel<ViewState, UIEvent>(stateReader, ViewState()) {

    init{
        observeState()
    }

    override fun onStateChanged(state: DownloadState) {
        LoggerHolder.logger.d("VIEW_MODEL", "New error state: ${state.javaClass.simpleName}")

        // Only Error states update the view; every other DownloadState is logged and ignored.
        when (state) {
            is DownloadState.Error -> {
                // The message is derived from the error id, so the same mapper rules decide what
                // the user reads.
                val description = errorMapper.map(state.errorId)

                update(
                    viewState.copy(
                        header = StateHolder.state.header,
                        title = StateHolder.state.titleError,
                        description = description,
                        retryButtonText = StateHolder.state.buttonRetry
                    )
                )

            }
        }
    }

    override fun onUIEvent(event: UIEvent) {
        LoggerHolder.logger.d("VIEW_MODEL", "New error UIEvent: ${event.name}")

        when (event) {
            UIEvent.RETRY -> {
                // Retry only restarts the download; the view state is left as is until a new state
                // arrives.
                downloader.download()
            }
            UIEvent.CLOSE -> {
                // Close hides retry and flags the screen ready to leave; the observer is expected
                // to act on isReadyToTransition.
                update(
                    viewState.copy(
                        isRetryButtonVisible = false,
                        isReadyToTransition = true
                    )
                )
            }
        }
    }

}
