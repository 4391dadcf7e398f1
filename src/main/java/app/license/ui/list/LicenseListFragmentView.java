package app.license.ui.list;

import app.attribution.license.LicenseInfo;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * List fragment view; details go either to a pane or to a separate screen.
 */
public interface LicenseListFragmentView {

    void setListFragmentLicenses(@NotNull List<LicenseInfo> licenses);

    void setDetailsFragmentCopyrights(@NotNull String copyrights);

    void showDetailsScreen(@NotNull LicenseInfo license);
}
