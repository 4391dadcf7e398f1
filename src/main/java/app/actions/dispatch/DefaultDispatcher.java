package app.actions.dispatch;

public interface DefaultDispatcher extends ActionDispatcher {
    // No additional methods; acts as a marker interface
}
