/*
 * Hands out a new presenter per call for the license list views, with the overload chosen at
 * compile time by the view's declared type. The screen view gets LicenseListActivityPresenterImpl,
 * the list pane view gets LicenseListFragmentPresenterImpl, and a LicenseListView gets a
 * LicenseListUpdater. No instance is cached, so two calls with the same view yield two presenters.
 */
package app.sdk.core.attribution.ui.list.presenter;

import app.attribution.ui.licenses.LicenseListUpdater;
import app.license.ui.list.LicenseListActivityPresenter;
import app.license.ui.list.LicenseListActivityView;
import app.license.ui.list.LicenseListFragmentPresenter;
import app.license.ui.list.LicenseListFragmentView;
import app.license.ui.list.LicenseListPresenter;
import app.license.ui.list.LicenseListView;

import org.jetbrains.annotations.NotNull;

public final class PresenterFactory {

    public static final PresenterFactory INSTANCE = new PresenterFactory();

    @NotNull
    public final LicenseListActivityPresenter getPresenter(
            @NotNull LicenseListActivityView view) {
        return new LicenseListActivityPresenterImpl(view);
    }

    @NotNull
    public final LicenseListFragmentPresenter getPresenter(
            @NotNull LicenseListFragmentView view) {
        return new LicenseListFragmentPresenterImpl(view);
    }

    @NotNull
    public final LicenseListPresenter getPresenter(@NotNull LicenseListView view) {
        return new LicenseListUpdater(view);
    }
}
