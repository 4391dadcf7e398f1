package com.tormebex.nsdk.ota.forceupdate.navigation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.download.model.DownloadState
import app.download.model.StateReader
import app.forceupdate.install.service.PermissionChecker
import com.tormebex.nsdk.ota.forceupdate.navigation.viewmodel.data.NavigationState
import logging.holder.LoggerHolder
import ota.forceupdate.finish.Finisher

/**
 * Maps the download state to the screen to show. A finished download goes to the install screen
 * when the app may install packages, otherwise to the settings screen that asks for it.
 */
internal class NavigationViewModel(
    private val stateObservable: StateReader,
    private val permissionChecker: PermissionChecker,
    private val finisher: Finisher
) : ViewModel() {

    private val navigationStateData = MutableLiveData<NavigationState>()

    val navigationState: LiveData<NavigationState>
        get() = navigationStateData

    /**
     * Kept in a field so that onCleared removes the same instance it added. A new lambda would not
     * match.
     */
    private val stateObserver: (DownloadState) -> Unit = { onStateChanged(it) }

    init {
        // Observed from construction until onCleared.
        stateObservable.observe(stateObserver)
    }

    /**
     * Maps the current state again, so a permission granted in the system settings takes the
     * user on to the install screen when the flow comes back to the front.
     */
    fun onStart() {
        // Does nothing while there is no current state.
        stateObservable.currentState?.let { onStateChanged(it) }
    }

    fun onBackPressed() {
        finisher.finish()
    }

    private fun onStateChanged(state: DownloadState) {
        LoggerHolder.logger.d("VIEW_MODEL", "New navigation download state: ${state.javaClass.simpleName}")
        // The when is exhaustive with no else, so a new DownloadState kind must be mapped here
        // before this compiles.
        val navigationState = when (state) {
            DownloadState.Idle, DownloadState.Queued -> NavigationState.AskInstallState
            is DownloadState.Downloading, is DownloadState.DownloadProgress -> NavigationState.ProgressState
            is DownloadState.Downloaded ->
                if (permissionChecker.hasPermission) NavigationState.InstallState else NavigationState.SettingsState
            is DownloadState.Error -> NavigationState.ErrorState
            DownloadState.Cancelled -> NavigationState.FinishState
        }
        // setValue throws IllegalStateException off the main thread, so the state observer must
        // call back on it.
        navigationStateData.value = navigationState
    }

    override fun onCleared() {
        // Without this, the reader would keep calling a view model that is gone.
        stateObservable.removeObserver(stateObserver)
    }
}
