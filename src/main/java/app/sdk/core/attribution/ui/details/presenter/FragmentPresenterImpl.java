package app.sdk.core.attribution.ui.details.presenter;

import app.license.ui.details.FragmentPresenter;
import app.license.ui.details.FragmentView;

import org.jetbrains.annotations.NotNull;

public final class FragmentPresenterImpl implements FragmentPresenter {

public final FragmentView view;

    public FragmentPresenterImpl(@NotNull FragmentView view) {
        this.view = view;
    }

    @Override
    public void onViewCreated(@NotNull String copyrights) {
        view.setLicenseText(copyrights);
    }

    @Override
    public void onCopyrightsChange(@NotNull String copyrights) {
        view.smoothScrollLicenseTextToTop();
        view.setLicenseText(copyrights);
    }
}
