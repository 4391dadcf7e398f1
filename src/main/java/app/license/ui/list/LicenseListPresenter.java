/*
 * Contract for a presenter that is told whenever the list of licenses changes.
 */
package app.license.ui.list;

import app.attribution.license.LicenseInfo;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface LicenseListPresenter {

    void onLicensesChanged(@NotNull List<LicenseInfo> licenses);
}
