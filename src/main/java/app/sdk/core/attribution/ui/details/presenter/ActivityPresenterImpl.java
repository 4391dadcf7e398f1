package app.sdk.core.attribution.ui.details.presenter;

import android.os.Bundle;

import app.attribution.license.LicenseInfo;
import app.sdk.core.attribution.template.CopyrightsProvider;
import app.license.ui.details.ActivityPresenter;
import app.license.ui.details.ActivityView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ActivityPresenterImpl implements ActivityPresenter {

public final ActivityView view;

    public ActivityPresenterImpl(@NotNull ActivityView view) {
        this.view = view;
    }

    @Override
    public void onScreenCreated(@Nullable Bundle savedInstanceState,
                                @NotNull CopyrightsProvider copyrightsProvider,
                                @NotNull LicenseInfo licenseInfo) {
        // The title is set on every creation, including a restore.
        view.setHeaderTitle(licenseInfo.getProject());
        // A non-null bundle marks a recreated screen, so the provider is not called and no text is
        // pushed.
        if (savedInstanceState == null) {
            String copyrights = copyrightsProvider.getCopyrights(licenseInfo);
            view.setFragmentCopyrights(copyrights);
        }
    }

    public void onHeaderBackButtonClick() {
        view.closeScreen();
    }
}
