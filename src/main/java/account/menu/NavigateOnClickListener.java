/*
 * Dialog button listener that opens a fixed web action through the app-wide action handler when
 * clicked.
 */
package account.menu;

import android.content.Context;
import android.content.DialogInterface;

import app.actions.dispatch.ActionHandler;
import app.actions.dispatch.ActivityLauncher;
import app.context.AppContextHolder;

public class NavigateOnClickListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final String url;
    public final ActionHandler navigator;

    public NavigateOnClickListener(Context context, String url) {
        this.context = context;
        this.url = url;
        navigator = AppContextHolder.getActionHandler();
    }

    /**
     * The dialog and button index are ignored, and the handler must be an ActivityLauncher or the
     * cast throws.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((ActivityLauncher) navigator).launchWebAction(context, url);
    }
}
