/*
 * Receives a successful request's response of type T; Void handlers get no usable value.
 */
package app.login.events.success;

public interface LoginSuccessHandler<T> {

    void onSuccess(T response);

}
