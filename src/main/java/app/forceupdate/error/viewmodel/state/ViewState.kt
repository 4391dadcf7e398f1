/*
 * UI state for the error screen: by default the retry button shows and no transition is pending.
 */
package app.forceupdate.error.viewmodel.state

data class ViewState(
    val header: String = "",
    val title: String = "",
    val description: String = "",
    val retryButtonText: String = "",
    val isRetryButtonVisible: Boolean = true,
    val isReadyToTransition: Boolean = false
)
