/*
 * Defines two security levels, each carrying its own integer code.
 */
package app.crypto

sealed class SecurityLevel(val value: Int) {
    object Basic : SecurityLevel(0x01)
    object Advanced : SecurityLevel(0x02)
}
