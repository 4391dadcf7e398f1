/*
 * Holds one shared DispatcherRegistry, exposed under the DefaultDispatcher type, for static
 * access.
 */
package app.device;

import app.actions.dispatch.DefaultDispatcher;
import app.actions.dispatch.DispatcherRegistry;

public class Providers {

    public static final DefaultDispatcher vibratorProvider = new DispatcherRegistry();
}
