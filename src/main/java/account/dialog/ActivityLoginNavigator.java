/*
 * Completes login by finishing the wrapped activity. LoginFragment uses it when the host activity
 * does not implement LoginNavigator itself.
 */
package account.dialog;

import android.app.Activity;

public class ActivityLoginNavigator implements LoginNavigator {

    public Activity activity;

    public ActivityLoginNavigator(final Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoginComplete() {
        activity.finish();
    }
}
