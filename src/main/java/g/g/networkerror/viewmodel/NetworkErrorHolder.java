/*
 * Process-wide holder for the network error state publisher and the handler built on it. init
 * creates both, and the handler wraps that same publisher; clear drops both. Everything lives in
 * static fields, so all callers share one pair.
 */
package g.g.networkerror.viewmodel;

import com.tormebex.networkerror.handler.NetworkErrorHandlerImpl;
import com.tormebex.networkerror.state.StateObservable;
import com.tormebex.networkerror.state.StatePublisherImpl;

import org.jetbrains.annotations.NotNull;

public final class NetworkErrorHolder {
  @NotNull
  public static final NetworkErrorHolder INSTANCE;
  public static StatePublisherImpl state;
  public static NetworkErrorHandlerImpl errorHandler;

  @NotNull
  public final StateObservable getStateObservable() {
    StatePublisherImpl currentState = state;
    if (currentState == null) {
      // Both getters throw IllegalArgumentException when called before init or after clear.
      throw new IllegalArgumentException("Required value was null.");
    }

    return currentState;
  }

  @NotNull
  public final NetworkErrorHandlerImpl getNetworkErrorHandler() {
    NetworkErrorHandlerImpl currentHandler = errorHandler;
    if (currentHandler == null) {
      throw new IllegalArgumentException("Required value was null.");
    }

    return currentHandler;
  }

  /**
   * Each call replaces both objects, so references fetched earlier still point to the old
   * publisher and handler.
   */
  public final void init() {
    // The publisher must be created first, because the handler is built on it.
    state = new StatePublisherImpl();
    errorHandler = new NetworkErrorHandlerImpl(state);
  }

  public final void clear() {
    state = null;
    errorHandler = null;
  }

  static {
    INSTANCE = new NetworkErrorHolder();
  }
}
