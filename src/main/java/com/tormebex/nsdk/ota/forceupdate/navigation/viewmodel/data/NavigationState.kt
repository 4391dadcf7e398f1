package com.tormebex.nsdk.ota.forceupdate.navigation.viewmodel.data

/**
 * The screen the force update flow shows, or the end of the flow.
 */
internal sealed class NavigationState {
    object AskInstallState : NavigationState()
    object ProgressState : NavigationState()
    object InstallState : NavigationState()
    object ErrorState : NavigationState()
    object SettingsState : NavigationState()
    /**
     * FinishState ends the flow rather than naming a screen to show.
     */
    object FinishState : NavigationState()
}
