/*
 * Starts an activity chosen by class name and passes it a URL as the intent data. createIntent
 * resolves the class by reflection and builds an explicit intent limited to the caller's own
 * package. launchWebAction uses it and, if the class cannot be loaded, falls back to an implicit
 * VIEW intent for the same URL.
 */
package app.actions.dispatch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.tormebex.util.actions.launchers.exceptions.InvalidActionException;

import app.context.AppContextHolder;

public class ActivityLauncher implements ActionHandler {

    public final String className;

    public ActivityLauncher(String className) {
        this.className = className;
    }

    public ActivityLauncher(Class<? extends Activity> activityClass) {
        this.className = activityClass.getName();
    }

    public final Intent createIntent(Context context, String url, int flags) throws InvalidActionException {
        try {
            // The class is looked up on every call, so a bad name passed to the String constructor
            // only shows up here, as InvalidActionException.
            Class<?> activityClass = Class.forName(this.className);
            Intent intent = new Intent(context, activityClass);
            intent.setFlags(flags);
            intent.setData(Uri.parse(url));
            intent.setPackage(context.getPackageName());
            return intent;
        } catch (ClassNotFoundException e) {
            throw new InvalidActionException("Could not launch activity", e);
        }
    }

    public void launchWebAction(Context context, String url) {
        Intent intent;
        try {
            // A null or empty url becomes an empty string before parsing, and flags 0 adds no
            // launch flags.
            intent = this.createIntent(context, AppContextHolder.isNullOrEmpty(url) ? "" : url, 0);
            context.startActivity(intent);
        } catch (InvalidActionException e) {
            Log.e("d", "Failure launching web in app action", e);
            // The fallback parses the original url unchanged, and only InvalidActionException is
            // caught, so a failing startActivity still propagates.
            intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        }
    }
}
