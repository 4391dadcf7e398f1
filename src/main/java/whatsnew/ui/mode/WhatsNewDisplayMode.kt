/*
 * Sealed hierarchy of display modes whose only case is DefaultDisplayMode.
 */
package whatsnew.ui.mode

sealed class WhatsNewDisplayMode {
    object DefaultDisplayMode : WhatsNewDisplayMode()
}
