package g.g.r.navigation;

import androidx.appcompat.app.AppCompatActivity;

import org.jetbrains.annotations.NotNull;

/**
 * Collects flows one by one with addFlow, which returns a builder so calls can be chained, then
 * build turns them into a navigator.
 */
public interface NavigatorBuilder {
    /**
     * add flow to the navigator
     *
     * @param flow the instance of the {@link Flow} implementation
     */
    @NotNull
    NavigatorBuilder addFlow(@NotNull final Flow flow);

    /**
     * Build a {@link FlowNavigator2} from the given {@link AppCompatActivity}.
     *
     * @param start the starting view
     * @return the built {@link FlowNavigator2}
     */
    @NotNull
    FlowNavigator2 build(@NotNull final AppCompatActivity start);
}
