/*
 * Click handler that ignores the clicked view and asks the stored WebActivity to show system
 * settings through its static accessor.
 */
package app.webview.setup;

import android.view.View;

import com.tormebex.web.view.WebActivity;

public final class SystemSettingsClickListener implements View.OnClickListener {
    public final WebActivity activity;

    public SystemSettingsClickListener(WebActivity webActivity) {
        this.activity = webActivity;
    }

    @Override
    public final void onClick(View view) {
        WebActivity._access$showSystemSettings(this.activity);
    }
}
