/*
 * Holds the force-update screen's collaborators for the whole process and hands them out. init
 * builds one ForceUpdateStateHolder and passes that same instance to the initial-state publisher,
 * downloader, postponer and finisher, so they all share one state. getStateObservable returns that
 * same holder. Callers must run init before any getter, because each getter throws
 * IllegalArgumentException while its field is null, and clear returns every field to null.
 */
package app.forceupdate.setup

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.Context
import app.forceupdate.download.AndroidDownloadRequestFactory
import app.forceupdate.download.DownloadAction
import app.forceupdate.download.DownloaderFactory
import app.forceupdate.download.PostponeAction
import app.forceupdate.download.Postponable
import app.forceupdate.download.UpdatePoller
import ota.forceupdate.finish.Finisher
import ota.forceupdate.finish.FinisherFactory
import app.forceupdate.install.service.ApkInstaller
import app.forceupdate.install.service.Installer
import app.forceupdate.install.service.PermissionChecker
import app.forceupdate.install.service.UnknownSourcesPermissionChecker
import app.download.model.DownloadState
import app.download.model.ForceUpdateStateHolder
import app.download.model.InitialStatePublisher
import app.download.model.InitialStatePublishing
import app.download.model.StateReader
import ota.forceupdate.remoteconfig.RemoteConfigStore
import app.forceupdate.settings.service.AppSettingsNavigator
import app.forceupdate.settings.service.SettingsNavigator
import app.download.size.AndroidSizeFormatter
import app.download.size.SizeFormatter
import com.tormebex.nsdk.ota.forceupdate.config.ForceUpdateConfig
import com.tormebex.nsdk.ota.forceupdate.config.injector.ForceUpdateConfigInjector

/**
 * The warning is suppressed because Context-holding components sit in static fields; the
 * components created in init that take a Context receive appContext, not the caller's context.
 */
@SuppressLint("StaticFieldLeak")
object ForceUpdateComponents {
    private var statePublisher: ForceUpdateStateHolder? = null
    private var sizeFormatter: SizeFormatter? = null
    private var initialStatePublisher: InitialStatePublishing? = null
    private var downloader: DownloadAction? = null
    private var postponer: Postponable? = null
    private var installer: Installer? = null
    private var permissionChecker: PermissionChecker? = null
    private var settingsNavigator: SettingsNavigator? = null
    private var finisher: Finisher? = null

    /**
     * Calling init again replaces every component with new instances around a fresh state holder,
     * so references obtained earlier keep pointing at the old state.
     */
    fun init(context: Context, initialState: DownloadState? = null) {
        // requireNotNull fails fast with IllegalArgumentException if the given context has no
        // application context.
        val appContext = requireNotNull(context.applicationContext)
        val config: ForceUpdateConfig = ForceUpdateConfigInjector.forceUpdateConfig
        val stateHolder = ForceUpdateStateHolder()

        statePublisher = stateHolder
        sizeFormatter = AndroidSizeFormatter(appContext)
        // initialState, when non-null, is handed with the config and shared holder to
        // InitialStatePublisher; the default null is passed through as is.
        initialStatePublisher = InitialStatePublisher(
            config,
            stateHolder,
            initialState
        )
        // The DownloadManager comes from the caller's context; the same stateHolder given here is
        // the one the view model later observes.
        downloader = DownloaderFactory.instance.create(
            appContext,
            config,
            context.getSystemService(android.content.Context.DOWNLOAD_SERVICE) as DownloadManager,
            AndroidDownloadRequestFactory(appContext),
            UpdatePoller.instance,
            RemoteConfigStore.instance,
            stateHolder
        )
        postponer = PostponeAction(stateHolder)
        installer = ApkInstaller(appContext)
        permissionChecker = UnknownSourcesPermissionChecker(appContext)
        settingsNavigator = AppSettingsNavigator(appContext)
        finisher = FinisherFactory.instance.create(
            config,
            stateHolder
        )
    }

    /**
     * clear only drops references, so getters throw until init runs again; the components
     * themselves are not stopped or notified.
     */
    fun clear() {
        statePublisher = null
        sizeFormatter = null
        initialStatePublisher = null
        downloader = null
        postponer = null
        installer = null
        permissionChecker = null
        settingsNavigator = null
        finisher = null
    }

    /**
     * Each getter returns the current instance, and getStateObservable exposes the holder only
     * through its StateReader type.
     */
    fun getStateObservable(): StateReader = requireNotNull(statePublisher)

    fun getSizeFormatter(): SizeFormatter = requireNotNull(sizeFormatter)

    fun getInitialStatePublisher(): InitialStatePublishing = requireNotNull(initialStatePublisher)

    fun getDownloader(): DownloadAction = requireNotNull(downloader)

    fun getPostponer(): Postponable = requireNotNull(postponer)

    fun getInstaller(): Installer = requireNotNull(installer)

    fun getPermissionChecker(): PermissionChecker = requireNotNull(permissionChecker)

    fun getSettingsNavigator(): SettingsNavigator = requireNotNull(settingsNavigator)

    fun getFinisher(): Finisher = requireNotNull(finisher)
}
