/*
 * Starts a login from input of type In, reporting through the given callback.
 */
package app.login;

import app.login.events.callbacks.LoginCallback;

public interface LoginAction<In> {
    void login(In credentials, LoginCallback callback);
}
