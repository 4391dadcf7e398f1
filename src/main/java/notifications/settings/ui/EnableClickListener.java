/*
 * Handles a click by fetching the fragment's presenter at that moment and reporting that
 * notifications were enabled; the clicked view is ignored.
 */
package notifications.settings.ui;

import android.view.View;

import com.tormebex.nsdk.push.settings.view.NotificationSettingsFragment;

public final class EnableClickListener implements View.OnClickListener {

  public final NotificationSettingsFragment fragment;

  public EnableClickListener(NotificationSettingsFragment notificationSettingsFragment) {
    this.fragment = notificationSettingsFragment;
  }

  @Override
  public final void onClick(View view) {
    this.fragment.getPresenter().onNotificationsEnabled();
  }
}
