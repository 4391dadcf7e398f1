package app.license.ui.list;

import app.attribution.license.LicenseInfo;
import app.sdk.core.attribution.template.CopyrightsProvider;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Presenter for the list fragment, with or without a side-by-side details pane.
 */
public interface LicenseListFragmentPresenter {

    void onLicensesChanged(@NotNull List<LicenseInfo> licenses,
                           @NotNull CopyrightsProvider copyrightsProvider,
                           boolean hasDetailsFragment);

    void onLicenseClicked(@NotNull LicenseInfo license,
                          @NotNull CopyrightsProvider copyrightsProvider,
                          boolean hasDetailsFragment);
}
