package app.license.ui.details;

import org.jetbrains.annotations.NotNull;

/**
 * Screen hosting the license details fragment.
 */
public interface ActivityView {

    void setHeaderTitle(@NotNull String title);

    void setFragmentCopyrights(@NotNull String copyrights);

    void closeScreen();
}
