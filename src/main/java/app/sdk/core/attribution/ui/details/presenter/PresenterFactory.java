/*
 * Creates presenters for the details screen, with the overload chosen at compile time by the
 * view's declared type. An ActivityView gets an ActivityPresenterImpl and a FragmentView gets a
 * FragmentPresenterImpl, each new per call and bound to that view.
 */
package app.sdk.core.attribution.ui.details.presenter;

import app.license.ui.details.ActivityPresenter;
import app.license.ui.details.ActivityView;
import app.license.ui.details.FragmentPresenter;
import app.license.ui.details.FragmentView;

import org.jetbrains.annotations.NotNull;

public final class PresenterFactory {

    public static final PresenterFactory INSTANCE = new PresenterFactory();

@NotNull
    public final ActivityPresenter getPresenter(@NotNull ActivityView view) {
        return new ActivityPresenterImpl(view);
    }

@NotNull
    public final FragmentPresenter getPresenter(@NotNull FragmentView view) {
        return new FragmentPresenterImpl(view);
    }
}
