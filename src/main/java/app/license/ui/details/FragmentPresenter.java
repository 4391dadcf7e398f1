package app.license.ui.details;

import org.jetbrains.annotations.NotNull;

/**
 * Presenter for the fragment that shows license text.
 */
public interface FragmentPresenter {

    void onViewCreated(@NotNull String copyrights);

    void onCopyrightsChange(@NotNull String copyrights);
}
