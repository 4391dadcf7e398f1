/*
 * UI state for the install screen; each text field defaults to an empty string.
 */
package app.forceupdate.install.viewmodel.state

data class ViewState(
    val header: String = "",
    val title: String = "",
    val description: String = "",
    val installButtonText: String = ""
)
