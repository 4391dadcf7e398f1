/*
 * Holds the download screen's texts and flags; by default texts are empty, only the download
 * button shows and no transition is pending.
 */
package app.forceupdate.viewmodel.state

data class ViewState(
    val header: String = "",
    val title: String = "",
    val description: String = "",
    val downloadButtonText: String = "",
    val postponeButtonText: String = "",
    val isDownloadButtonVisible: Boolean = true,
    val isPostponeButtonVisible: Boolean = false,
    val isReadyToTransition: Boolean = false
)
