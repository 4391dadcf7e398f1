/*
 * Actions the download screen sends to its view model.
 */
package com.tormebex.nsdk.ota.forceupdate.screen.download.viewmodel.data

enum class UIEvent {
    DOWNLOAD_CLICK,
    POSTPONE_DOWNLOAD_CLICK,
    TRANSITION_FINISHED,
}
