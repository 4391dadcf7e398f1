/*
 * View that takes licenses as an array and is told to refresh its displayed items.
 */
package app.license.ui.list;

import app.attribution.license.LicenseInfo;

import org.jetbrains.annotations.NotNull;

public interface LicenseListView {

    void setListItems(@NotNull LicenseInfo[] licenses);

    void notifyDataSetChanged();
}
