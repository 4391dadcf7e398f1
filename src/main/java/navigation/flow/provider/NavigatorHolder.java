package navigation.flow.provider;

import com.tormebex.navigator.provider.FlowNavigatorProvider;

import g.g.r.navigation.FlowNavigator2;

import org.jetbrains.annotations.NotNull;

/**
 * Gives access to the current flow navigator.
 */
public final class NavigatorHolder {

    /**
     * Single shared instance; it keeps no state and every get call asks the provider again, so the
     * result follows whatever the provider currently returns.
     */
    public static final NavigatorHolder instance = new NavigatorHolder();

    /**
     * get the current flow navigator.
     *
     * @return flow navigator
     */
    @NotNull
    public final FlowNavigator2 get() {
        // Looked up on every call rather than cached, so a navigator replaced in the provider is
        // seen right away.
        return FlowNavigatorProvider.INSTANCE.getFlowNavigator();
    }
}
