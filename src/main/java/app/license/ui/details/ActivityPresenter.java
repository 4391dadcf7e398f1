package app.license.ui.details;

import android.os.Bundle;

import app.attribution.license.LicenseInfo;
import app.sdk.core.attribution.template.CopyrightsProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Presenter for the license details screen.
 */
public interface ActivityPresenter {

    /**
     * A non-null saved state means the screen is being restored.
     */
    void onScreenCreated(@Nullable Bundle savedInstanceState,
                         @NotNull CopyrightsProvider copyrightsProvider,
                         @NotNull LicenseInfo licenseInfo);
}
