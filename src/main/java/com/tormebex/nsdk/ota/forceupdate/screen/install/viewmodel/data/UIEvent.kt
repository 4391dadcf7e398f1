/*
 * Declares the single event the install screen reports: an install click.
 */
package com.tormebex.nsdk.ota.forceupdate.screen.install.viewmodel.data

internal enum class UIEvent {
    INSTALL_CLICKED
}
