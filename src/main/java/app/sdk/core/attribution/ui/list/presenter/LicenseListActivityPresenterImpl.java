/*
 * Drives the license list screen. It always sets the default header title, forwards licenses to
 * the fragment only on a fresh start, and closes the screen when back is pressed.
 */
package app.sdk.core.attribution.ui.list.presenter;

import android.os.Bundle;

import app.attribution.license.LicenseInfo;
import app.license.ui.list.LicenseListActivityPresenter;
import app.license.ui.list.LicenseListActivityView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LicenseListActivityPresenterImpl implements LicenseListActivityPresenter {

    public final LicenseListActivityView view;

    public LicenseListActivityPresenterImpl(@NotNull LicenseListActivityView view) {
        this.view = view;
    }

    @Override
    public void onScreenCreated(@Nullable Bundle savedInstanceState,
                                @NotNull List<LicenseInfo> licenses) {
        view.setHeaderDefaultTitle();
        // With a saved bundle the screen is being recreated, so the license list is not resent and
        // only the title is set.
        if (savedInstanceState == null) {
            view.setFragmentLicenses(licenses);
        }
    }

    @Override
    public void onHeaderBackButtonClick() {
        view.closeScreen();
    }
}
