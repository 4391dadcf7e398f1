package app.intent.exposed;

import app.intent.Factory;

import com.tormebex.util.model.ActionType;
import com.tormebex.util.model.ExposedAction;

/**
 * Factory for transforming a target string into an [ExposedAction] for external navigation with confirmation.
 */
public class ExposedActionFactory implements Factory {

    /**
     * The target must be a String, or the cast throws ClassCastException.
     */
    @Override
    public Object create(Object target) {

        ExposedAction.ExposedActionBuilder builder = new ExposedAction.ExposedActionBuilder();
        // Every action built here is marked as external navigation needing confirmation.
        builder.type = ActionType.EXTERNAL_NAVIGATION_WITH_CONFIRMATION;
        builder.target = (String) target;
        return new ExposedAction(builder);

    }
}
