/*
 * Immutable settings screen texts; every field defaults to empty.
 */
package app.settings.state

data class ViewState(
    val header: String = "",
    val title: String = "",
    val description: String = "",
    val settingsButtonText: String = "",
)
