/*
 * Holds the single observable login status that the credentials dialog compares with LOGGED_IN
 * before finishing its activity.
 */
package account.provider;

import app.observable.Observable;
import app.observable.ObservableValue;
import com.tormebex.account.LoginStatus;

public class LoginStatusHolder {

    public static final ObservableValue<LoginStatus> loginStatus = new Observable<LoginStatus>();
}
