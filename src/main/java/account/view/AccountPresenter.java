/*
 * Drives the account screen: it logs the user out behind a farewell dialog, closes the screen once
 * the login status turns LOGGED_OUT, requests the balance and renders it, and sets the forget-me
 * menu flag from the stored login method. The view is cast to AccountActivity wherever its widgets
 * or methods are needed, so any other LoginCallbacks implementation fails with ClassCastException.
 * showWelcomeScreen registers loginStatusListener before calling logout, and fetchAccountDetails
 * hands this presenter to the BalanceCallback before sending the request.
 */
package account.view;

import android.app.AlarmManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import com.tormebex.account.LoginStatus;
import com.tormebex.account.activities.AccountActivity;

import app.core.account.R;
import account.api.service.AccountRepository;
import app.account.balance.BalanceCallback;
import app.account.tracking.AccountTracker;
import account.dialog.LogoutDialogFragment;
import app.login.LogoutAction;
import account.model.entries.AccountEntries;
import account.provider.AnalyticsHolder;
import account.provider.ApiCallbacksKt;
import account.session.SessionHolder;
import account.ui.login.LoginCallbacks;
import app.alarm.AlarmRequest;
import app.observable.ObservableValue;
import app.observable.Observer;
import app.store.DefaultingStore;
import g.g.network.marker.CallbackMarker;
import g.g.network.marker.ResponseMarker;

public class AccountPresenter implements ResponseMarker<String> {

    public final LoginCallbacks view;
    public final DefaultingStore<Integer> loginMethodSource;
    public final LogoutAction sessionManager;
    public final CallbackMarker<String> stateStore;
    /**
     * Not final, unlike the other collaborators, so it can be replaced after construction;
     * showWelcomeScreen registers on whichever value it holds at that moment.
     */
    public ObservableValue<LoginStatus> loginStatusObservable;
    public final SessionHolder retryHandler;
    public final AccountTracker callback;
    public AccountEntries accountEntries;

    public AccountPresenter(LoginCallbacks view, LogoutAction sessionManager, CallbackMarker<String> stateStore, AccountTracker callback, DefaultingStore<Integer> strategySource, ObservableValue<LoginStatus> loginStatusObservable, SessionHolder retryHandler, AccountEntries accountEntries) {
        this.view = view;
        // The constructor's strategySource parameter becomes loginMethodSource, which
        // updateOptionsMenu reads.
        this.loginMethodSource = strategySource;
        this.sessionManager = sessionManager;
        this.stateStore = stateStore;
        this.retryHandler = retryHandler;
        this.loginStatusObservable = loginStatusObservable;
        this.callback = callback;
        this.accountEntries = accountEntries;
    }

    public void showWelcomeScreen() {
        // Added before sessionManager.logout() at the end of this method, so a status update made
        // during logout is already observed and can finish the activity.
        loginStatusObservable.addObserver(loginStatusListener);
        // The dialog's first-name argument is the analytics session's name, read when the dialog
        // is built.
        String firstName = AnalyticsHolder.analytics.getOrCreateSession().name;
        LogoutDialogFragment dialog = new LogoutDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("user_first_name", firstName);
        dialog.setArguments(bundle);
        ((AccountActivity)view).addFragment(dialog, LogoutDialogFragment.TAG);
        // Logout begins only after the dialog fragment has been added.
        sessionManager.logout();
    }

    /**
     * Finishes the activity only on LOGGED_OUT; every other status is ignored.
     */
    public Observer<LoginStatus> loginStatusListener = new Observer<LoginStatus>() {
        @Override
        public void onUpdated(LoginStatus retrieve) {
            if (retrieve == LoginStatus.LOGGED_OUT) {
                ((AccountActivity)view).finish();
            }
        }
    };

    /**
     * On a balance response, this restores the header background, shows the balance text (the
     * ticker animates a rise), hides the error and clears the detail text.
     */
    public void onResponse(Object retrieve) {
        ((AccountActivity)view).balanceText.setText((String) retrieve);
        ((AccountActivity)view).balanceContainer.setBackgroundResource(R.drawable.accountModule_accountBackgroundHeader);
        ((AccountActivity)view).balanceText.setVisibility(View.VISIBLE);
        ((AccountActivity)view).balanceDetailText.setVisibility(View.VISIBLE);
        ((AccountActivity)view).errorText.setVisibility(View.GONE);
        ((AccountActivity)view).balanceDetailText.setText(null);
    }

    public void fetchAccountDetails() {
        ((BalanceCallback)stateStore).view = this;
        AlarmRequest tracker = ((BalanceCallback)stateStore).tracker;
        // arm the alarm only when an interval is configured
        if (tracker.triggerAtMillis > 0L) {
            // The trigger is relative to elapsed time since boot, so a triggerAtMillis of 30000
            // fires about 30 seconds from now; ELAPSED_REALTIME does not wake a sleeping device.
            tracker.alarmManager.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + tracker.triggerAtMillis, tracker.pendingIntent);
        }
        // stateStore must be a BalanceCallback whose balanceModel is an AccountRepository; either
        // cast throws otherwise.
        AccountRepository repository = (AccountRepository) ((BalanceCallback)stateStore).balanceModel;
        String token = ((BalanceCallback)stateStore).errorConverter.getTicket();
        // The call is enqueued rather than executed, so this method returns before the balance
        // arrives.
        repository.ticketApi.fetchTicket(repository.getEndpoints().accountBalanceLink, token)
                .enqueue(ApiCallbacksKt.whapiRetrofitCallbackToNetworkCallback((BalanceCallback)stateStore));
    }

    /**
     * Sets forgetMe true only when the stored login method is 0 and false otherwise, and both
     * branches invalidate the options menu so it is rebuilt with the new flag.
     */
    public void updateOptionsMenu() {

        if (loginMethodSource.retrieveOrDefault() == 0) {

            ((AccountActivity)view).forgetMe = true;
            ((AccountActivity)view).invalidateOptionsMenu();

        } else {

            ((AccountActivity)view).forgetMe = false;
            ((AccountActivity)view).invalidateOptionsMenu();

        }

    }

}
