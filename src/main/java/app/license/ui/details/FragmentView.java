/*
 * Details pane operations: show the license text and scroll it back to the top.
 */
package app.license.ui.details;

import org.jetbrains.annotations.NotNull;

public interface FragmentView {

    void setLicenseText(@NotNull String text);

    void smoothScrollLicenseTextToTop();
}
