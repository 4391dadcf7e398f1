/*
 * Routes each ExposedAction to the dispatcher stored under its type in an EnumMap. An action with
 * no entry is logged as a warning and goes no further.
 */
package app.actions.dispatch;

import android.content.Context;
import android.util.Log;

import com.tormebex.util.model.ActionType;
import com.tormebex.util.model.ExposedAction;

import java.util.EnumMap;

public class DispatcherRegistry implements DefaultDispatcher {
    /**
     * Public and mutable: callers register dispatchers here, and a second put for the same type
     * replaces the first.
     */
    public EnumMap<ActionType, ActionDispatcher> dispatchers = new EnumMap<>(ActionType.class);



    static private final String TAG = "c";


    @Override
    public void dispatch(ExposedAction exposedAction) {
        dispatch(exposedAction, null);

    }

    @Override
    public void dispatch(ExposedAction exposedAction, Context context) {
      ActionDispatcher dispatcher = this.dispatchers.get(exposedAction.type);
        if (dispatcher != null) {
            // A null Context selects the one-argument overload, so dispatch(exposedAction) above
            // always takes this branch.
            if (context == null) {
                dispatcher.dispatch(exposedAction);
            } else {
                dispatcher.dispatch(exposedAction, context);
            }
        } else {
            Log.w(TAG, "** There is no dispatcher for the action " + exposedAction.type);
        }
    }



}
