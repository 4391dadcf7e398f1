/*
 * Connects the swipe-to-refresh gesture to the list presenter. Each refresh writes a debug line
 * under the UI tag, then calls onListRefreshRequested on the fragment's presenter.
 */
package inbox.ui.list.refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.logging.holder2.LoggerHolder;

import com.tormebex.nsdk.push.airship.inbox.master.view.InboxMessageListFragment;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final InboxMessageListFragment fragment;

    @Override
    public final void onRefresh() {
        LoggerHolder.logger.d("UI", "List refresh requested");
        // The presenter is looked up from the fragment at refresh time rather than stored here, so
        // a replaced presenter is still the one reached.
        fragment.getPresenter().onListRefreshRequested();
    }


    public RefreshListener(InboxMessageListFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
