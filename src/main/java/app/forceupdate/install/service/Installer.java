/*
 * Contract for starting installation of the package at a Uri with its MIME type.
 */
package app.forceupdate.install.service;

import android.net.Uri;

import org.jetbrains.annotations.NotNull;

public interface Installer {
    void install(@NotNull Uri uri, @NotNull String mimeType);
}
