/*
 * Lists the user actions a screen reports; here only a retry click.
 */
package com.tormebex.networkerror.screen.viewmodel.model

enum class UIEvent {
    RETRY_CLICKED
}
