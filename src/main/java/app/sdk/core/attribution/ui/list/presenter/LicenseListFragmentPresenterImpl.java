package app.sdk.core.attribution.ui.list.presenter;

import app.attribution.license.LicenseInfo;
import app.sdk.core.attribution.template.CopyrightsProvider;
import app.license.ui.list.LicenseListFragmentPresenter;
import app.license.ui.list.LicenseListFragmentView;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class LicenseListFragmentPresenterImpl implements LicenseListFragmentPresenter {

    public final LicenseListFragmentView view;

    public LicenseListFragmentPresenterImpl(@NotNull LicenseListFragmentView view) {
        this.view = view;
    }

    @Override
    public void onLicensesChanged(@NotNull List<LicenseInfo> licenses,
                                  @NotNull CopyrightsProvider copyrightsProvider,
                                  boolean hasDetailsFragment) {
        // sortedWith returns a new list and leaves the caller's list in place; for example,
        // projects B, A, C become A, B, C.
        List<LicenseInfo> sortedLicenses = CollectionsKt.sortedWith(licenses,
                new LicenseProjectComparator<>());
        view.setListFragmentLicenses(sortedLicenses);

        // With a details pane shown, preselect the first license of the sorted list
        if (hasDetailsFragment) {
            // This checks the input list, which has the same size as the sorted one; an empty list
            // sets the pane's text to an empty string instead.
            if (!licenses.isEmpty()) {
                LicenseInfo firstLicense = sortedLicenses.get(0);
                String copyrights = copyrightsProvider.getCopyrights(firstLicense);
                view.setDetailsFragmentCopyrights(copyrights);
            } else {
                view.setDetailsFragmentCopyrights("");
            }
        }
    }

    @Override
    public void onLicenseClicked(@NotNull LicenseInfo license,
                                 @NotNull CopyrightsProvider copyrightsProvider, boolean hasDetailsFragment) {
        // With a pane beside the list the text goes into it; without one, a full details screen
        // opens for the license.
        if (hasDetailsFragment) {
            String copyrights = copyrightsProvider.getCopyrights(license);
            view.setDetailsFragmentCopyrights(copyrights);
        } else {
            view.showDetailsScreen(license);
        }
    }
}
