/*
 * Routes an ExposedAction, with an overload that also takes an Android Context.
 */
package app.actions.dispatch;

import android.content.Context;

import com.tormebex.util.model.ExposedAction;

import org.jetbrains.annotations.NotNull;

public interface ActionDispatcher {

    void dispatch(@NotNull ExposedAction exposedAction);

    void dispatch(@NotNull ExposedAction exposedAction, @NotNull Context context);
}
