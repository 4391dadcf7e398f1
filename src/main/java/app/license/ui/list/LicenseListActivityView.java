/*
 * Operations the license list screen gives its presenter: the default header title, passing
 * licenses to its fragment, and closing.
 */
package app.license.ui.list;

import app.attribution.license.LicenseInfo;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface LicenseListActivityView {

    void setHeaderDefaultTitle();

    void setFragmentLicenses(@NotNull List<LicenseInfo> licenses);

    void closeScreen();
}
