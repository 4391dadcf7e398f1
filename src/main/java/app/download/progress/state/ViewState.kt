/*
 * Immutable screen model for download progress; defaults give empty texts and both labels visible.
 */
package app.download.progress.state

data class ViewState(
    val title: String = "",
    val header: String = "",
    val description: String = "",
    val progress: Float = 0f,
    val progressPrimary: String = "",
    val progressSecondary: String = "",
    val isPrimaryProgressVisible: Boolean = true,
    val isSecondaryProgressVisible: Boolean = true,
)
