package app.actions.dispatch;

/**
 * Empty type with no methods, implemented by ActivityLauncher.
 */
public interface ActionHandler {

}
