package app.sdk.core.attribution.template;

import app.attribution.license.LicenseInfo;

import org.jetbrains.annotations.NotNull;

public interface CopyrightsProvider {

@NotNull
    String getCopyrights(@NotNull LicenseInfo license);
}
