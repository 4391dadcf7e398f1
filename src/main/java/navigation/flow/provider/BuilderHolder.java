package navigation.flow.provider;

import com.tormebex.navigator.provider.FlowNavigatorProvider;

import g.g.r.navigation.NavigatorBuilder;

import org.jetbrains.annotations.NotNull;

/**
 * Gives access to the current navigator builder.
 */
public final class BuilderHolder {

    /**
     * Single shared instance with no state of its own; the builder is fetched from the provider
     * each time get is called.
     */
    public static final BuilderHolder instance = new BuilderHolder();

    /**
     * get the current builder.
     *
     * @return the navigator builder
     */
    @NotNull
    public final NavigatorBuilder get() {
        // Returns the same object as NavigatorHolder, so the provider's navigator must also be a
        // NavigatorBuilder; flows added here reach that navigator.
        return FlowNavigatorProvider.INSTANCE.getFlowNavigator();
    }
}
