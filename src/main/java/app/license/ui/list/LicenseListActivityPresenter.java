/*
 * License list screen presenter contract. It is started with the saved state and the licenses, and
 * told of header back button presses.
 */
package app.license.ui.list;

import android.os.Bundle;

import app.attribution.license.LicenseInfo;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LicenseListActivityPresenter {
    void onScreenCreated(@Nullable Bundle savedInstanceState,
                         @NotNull List<LicenseInfo> licenses);

    void onHeaderBackButtonClick();
}
