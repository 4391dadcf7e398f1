/*
 * Handles a click by fetching the fragment's presenter at that moment and reporting that
 * notifications were disabled; the clicked view is ignored.
 */
package notifications.settings.ui;

import android.view.View;

import com.tormebex.nsdk.push.settings.view.NotificationSettingsFragment;

public final class DisableClickListener implements View.OnClickListener {

  public final NotificationSettingsFragment fragment;

  public DisableClickListener(NotificationSettingsFragment notificationSettingsFragment) {
    this.fragment = notificationSettingsFragment;
  }

  @Override
  public final void onClick(View view) {
    this.fragment.getPresenter().onNotificationsDisabled();
  }
}
