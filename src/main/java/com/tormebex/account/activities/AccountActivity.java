/*
 * Runs the account screen, which shows the balance, account id, a menu of configured entries and a
 * logout or forget-me option. The constructor builds an AccountPresenter from objects held in
 * static holders, among them a balance callback tied to an alarm for the fetch-balance broadcast.
 * onCreate binds the views and the menu adapter. onStart registers the balance receiver, asks the
 * presenter for fresh account details, fills the title and id from the current session and loads
 * the menu entries, and onStop unregisters the receiver. Back navigation is held back while the
 * login status is LOGGING_OUT.
 */
package com.tormebex.account.activities;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.tormebex.account.LoginStatus;
import com.tormebex.account.R;
import com.tormebex.account.widget.tickerview.WhTickerView;
import account.api.service.AccountRepository;
import app.account.balance.BalanceCallback;
import account.dialog.LogoutConfirmationDialog;
import app.account.error.ErrorResponseBase;
import app.login.events.LoginEventMarker;
import app.login.events.LoginLifecycleListener;
import app.login.LogoutAction;
import account.menu.AccountMenuAdapter;
import account.model.AccountDetails;
import com.tormebex.account.model.account.AccountEntryType;
import account.model.entries.AccountEntries;
import account.model.entries.AccountEntry;
import account.view.AccountPresenter;
import account.ui.login.LoginCallbacks;
import account.provider.AccountAnalyticsKt;
import account.provider.AccountServiceHolder;
import account.provider.AnalyticsHolder;
import account.provider.AnalyticsStore;
import account.provider.AccountConfigurator;
import account.provider.LoginCredentialsKt;
import account.provider.LoginStatusHolder;
import account.provider.LogoutStrategiesKt;
import account.receiver.AccountReceiver;
import account.session.CredentialStore;
import account.session.SessionManager;
import account.session.SessionSettings;
import app.account.tracking.AccountTracker;
import app.actions.dispatch.ActionHandler;
import app.actions.dispatch.ActivityLauncher;
import app.alarm.AlarmCallback;
import app.account.factory.LoginSettings;
import app.alarm.AlarmRequest;
import app.context.AppContextHolder;
import app.observable.ObservableValue;
import app.store.DefaultingStore;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The presenter casts its view back to AccountActivity, so this class serves as the presenter's
 * view as well as the click listener for the menu adapter.
 */
public class AccountActivity extends AppCompatActivity implements LoginCallbacks, AccountMenuAdapter.EntryClickListener,
        LoginEventMarker, LoginLifecycleListener {

    public TextView balanceDetailText;
    public WhTickerView balanceText;
    public TextView accountIdText;
    public TextView errorText;
    public View balanceContainer;
    /**
     * Only the logout menu item reads this flag: when it is true, the item shows the forget-me
     * title and opens a confirmation dialog instead of logging out at once.
     */
    public boolean forgetMe = false;
    /**
     * Created in onCreate, registered in onStart and unregistered in onStop, so it is registered
     * only between those two calls.
     */
    public AccountReceiver balanceReceiver;
    public AccountMenuAdapter adapter;
    /**
     * Built in the constructor, so it already exists before onCreate and every lifecycle callback
     * can use it.
     */
    public final AccountPresenter presenter;
    public final ActionHandler navigator;
    public final SharedPreferences.OnSharedPreferenceChangeListener preferenceListener;

    /**
     * The activity has no usable context of its own yet, so every dependency comes from a static
     * holder. AppContextHolder.appContext must already be set, or getSystemService fails on a null
     * context.
     */
    public AccountActivity() {
        LogoutAction logoutAction = LogoutStrategiesKt.logoutStrategy("account logout");

        AccountRepository whapiService = AccountServiceHolder.accountService;
        CredentialStore loginCredentialsRepository = LoginCredentialsKt.loginCredentialsRepository();
        ErrorResponseBase errorResponse = new ErrorResponseBase();
        SessionSettings sessionSettings = AnalyticsStore.defaultStore;
        SessionManager sessionManager = AnalyticsHolder.analytics;
        Context context = AppContextHolder.appContext;
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        long scheduleBalanceAfter = AccountConfigurator.accountConfiguration().getBalanceConfiguration().getScheduleBalanceAfterGivenMinutes();
        String fetchBalanceActionFilter = AccountConfigurator.accountConfiguration().getAccountActions().getFetchBalance();
        // With request code 0 and only the immutable flag (required from API 31), every instance
        // builds an equal PendingIntent for the same fetch-balance action, so the alarm points at the same broadcast the receiver
        // registered in onStart listens for.
        PendingIntent fetchBalancePendingIntent = PendingIntent.getBroadcast(context, 0,
                new Intent(fetchBalanceActionFilter), PendingIntent.FLAG_IMMUTABLE);
        // The configured delay is in minutes, so a setting of 5 gives 300000 milliseconds for the
        // alarm request.
        long scheduleAfterMillis = TimeUnit.MINUTES.toMillis(scheduleBalanceAfter);
        AlarmCallback alarmCallback = new AlarmCallback();
        AlarmRequest alarmRequest = new AlarmRequest(alarmManager, scheduleAfterMillis,
                fetchBalancePendingIntent, alarmCallback);

        BalanceCallback balanceCallback = new BalanceCallback(whapiService, loginCredentialsRepository, errorResponse,
                sessionSettings, sessionManager, alarmRequest);
        // This is read from the same holder as sessionManager, and onStart casts it back to
        // SessionManager to read the current session.
        SessionManager retryHandler = AnalyticsHolder.analytics;
        DefaultingStore<Integer> loginMethodSource = LoginSettings.loginPreference;
        ObservableValue<LoginStatus> loginStatusObservable = LoginStatusHolder.loginStatus;
        AccountTracker accountTracker = AccountAnalyticsKt.accountAnalytics();
        AccountEntries accountEntries = AccountConfigurator.accountConfiguration().getAccountMenu();
        presenter = new AccountPresenter(
                this,
                logoutAction,
                balanceCallback,
                accountTracker,
                loginMethodSource,
                loginStatusObservable,
                retryHandler,
                accountEntries);
        navigator = AppContextHolder.getActionHandler();
        // Refreshes the options menu when the stored login preference changes
        preferenceListener = (prefs, key) -> {
            // The constant comes first in the equals call, so a null key is simply ignored instead
            // of throwing.
            if ("klp".equals(key))
                presenter.updateOptionsMenu();
        };
    }

    @Override
    public void onEntryClick(AccountEntry accountEntry) {
        // An entry with an action is tracked here and again at the end of the method, so such a
        // click is recorded twice.
        if (!AppContextHolder.isNullOrEmpty(accountEntry.action)) {
            presenter.callback.trackMyAccountEntry(accountEntry.title);
            // Both casts assume concrete types, so a navigator that is not an ActivityLauncher
            // fails here with a ClassCastException.
            AccountActivity activity = (AccountActivity) presenter.view;
            ((ActivityLauncher) activity.navigator).launchWebAction(activity, accountEntry.action);
        }
        int titleRes = AppContextHolder.stringIdByName(this, accountEntry.title);
        // A resource id of 0 counts as no matching string, and in that case the title tracked is
        // null.
        String entryTitle = titleRes != 0 ? getString(titleRes) : null;
        presenter.callback.trackMyAccountEntry(entryTitle);
    }

    @Override
    public void onLoginStarted() {
        // A login started from this screen goes through logout(true), so the login preference is
        // overwritten before the welcome screen appears.
        logout(true);
    }

    @Override
    public void onLoginFinished() {
        // This goes through the overridden onBackPressed, so a finished login still waits while
        // the status is LOGGING_OUT.
        onBackPressed();
    }

    /**
     * Passing true stores 2 in the login preference store before the welcome screen is shown;
     * passing false leaves the store untouched.
     */
    public void logout(boolean forgetMe) {
        if (forgetMe) {
            presenter.loginMethodSource.store(2);
            presenter.showWelcomeScreen();
        } else {
            presenter.showWelcomeScreen();
        }
    }

    public void closeActivity() {
        // Calls the superclass directly to skip the LOGGING_OUT guard in onBackPressed. The guard
        // itself decides when this method is reached.
        super.onBackPressed();
    }

    public final void addFragment(DialogFragment fragment, String tag) {
        // Checking the tag stops a second copy from stacking, so tapping logout twice adds only
        // one confirmation dialog.
        boolean alreadyExists = getSupportFragmentManager().findFragmentByTag(tag) != null;
        if (!alreadyExists) {
            FragmentManager fragMgm = getSupportFragmentManager();
            FragmentTransaction fragTrans = fragMgm.beginTransaction();
            // open transition
            fragTrans.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            // Because of the back-stack entry, a back press first removes the fragment through
            // closeActivity's super call before the activity closes.
            fragTrans.addToBackStack(null);
            // The fragment goes into the activity's root content view, so it is drawn over the
            // layout rather than in its own dialog window.
            fragTrans.add(android.R.id.content, fragment, tag);
            fragTrans.commit();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1245 that returns result -124 closes this screen; any other result or
        // request code leaves it open.
        if (requestCode == 1245) {
            if(resultCode == -124){
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // While a logout is still running, a back press only shows a toast asking the user to
        // wait, and the screen stays open.
        if (presenter.loginStatusObservable.get() == LoginStatus.LOGGING_OUT) {
            Toast.makeText((AccountActivity) presenter.view, R.string.wait_for_full_logout,
                    Toast.LENGTH_SHORT).show();
        } else {
            ((AccountActivity) presenter.view).closeActivity();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // setNavigationBarColor only takes effect when the window draws the system bar
        // backgrounds, so the translucent flags are cleared and this flag is added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setNavigationBarColor(
                ContextCompat.getColor(this, R.color.accountModule_background));

        setContentView(R.layout.activity_account);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.account_recyclerView);
        AccountMenuAdapter adapter = new AccountMenuAdapter();
        this.adapter = adapter;
        adapter.clickListener = this;
        // This must be called before the adapter is attached to the RecyclerView, because
        // RecyclerView.Adapter throws once it has observers.
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(this.adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        balanceText = findViewById(R.id.balanceText);
        balanceDetailText = findViewById(R.id.account_balanceDetail);
        accountIdText = findViewById(R.id.account_accountId);
        errorText = findViewById(R.id.account_error);

        Toolbar toolbar = findViewById(R.id.account_toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        balanceReceiver = new AccountReceiver(this);

        balanceContainer = findViewById(R.id.account_balanceContainer);
        // A tap on the balance area asks the presenter to fetch the account details again.
        balanceContainer.setOnClickListener((v) -> presenter.fetchAccountDetails());

        // This call with false and the matching call with true in onDestroy mark the start and end
        // of the screen's life for tracking.
        presenter.callback.trackMyAccountScreenState(false);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The listener is kept in a final field because SharedPreferences holds registered
        // listeners only weakly; the matching unregister call is in onDestroy.
        prefs.registerOnSharedPreferenceChangeListener(preferenceListener);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.account_menu, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the presenter's login-status observer so the shared observable no longer
        // reaches this destroyed activity through the presenter.
        presenter.loginStatusObservable.removeObserver(presenter.loginStatusListener);
        presenter.callback.trackMyAccountScreenState(true);
        PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(preferenceListener);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow enabled in onCreate finishes the activity directly, without the
            // LOGGING_OUT check that onBackPressed applies.
            finish();
            return true;
        } else if (item.getItemId() == R.id.account_logout) {
            // Without the forget-me flag, logout(false) shows the welcome screen and leaves the
            // stored login preference unchanged.
            if (forgetMe) {
                addFragment(new LogoutConfirmationDialog(), LogoutConfirmationDialog.TAG);
            } else {
                logout(false);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.account_logout);
        // The title is set again each time the menu is prepared, so it follows the current value
        // of forgetMe.
        item.setTitle(forgetMe ? R.string.account_forgetMe
                : R.string.account_logout);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the status is already LOGGED_OUT when the screen comes back, for example after a
        // logout finished elsewhere, the screen closes.
        if (presenter.loginStatusObservable.get() == LoginStatus.LOGGED_OUT) {
            ((AccountActivity) presenter.view).finish();
        }
        AccountEntryType type = AccountEntryType.LOGIN_PREFERENCE;
        for (int i = 0; i < adapter.items.size(); i++) {
            if (AccountEntryType.DEFAULT.equals(type)) {
                adapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void onStart() {
        // Reports the start to the New Relic state monitor; activityStopped in onStop is its pair.
        ApplicationStateMonitor.getInstance().activityStarted();
        super.onStart();
        // This is paired with the unregister call in onStop, so balance broadcasts only arrive
        // while the screen is visible.
        // The alarm's broadcast comes from this app, so the receiver is not exported (a flag API 34 requires).
        IntentFilter balanceFilter = new IntentFilter(AccountConfigurator.accountConfiguration().getAccountActions().getFetchBalance());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(balanceReceiver, balanceFilter, Context.RECEIVER_NOT_EXPORTED);
        else registerReceiver(balanceReceiver, balanceFilter);
        // Details are fetched again every time the screen becomes visible, not only when it is
        // first created.
        presenter.fetchAccountDetails();
        AccountDetails currentDetails = ((SessionManager) presenter.retryHandler).session;
        // If the session has an account number, the title greets the user by name and the id is
        // shown. Otherwise the title shows the error greeting and the id shows the unknown-id
        // text.
        if (currentDetails != null && currentDetails.accountNumber != null) {
            AccountDetails details = ((SessionManager) presenter.retryHandler).getOrCreateSession();
            AccountActivity activity = (AccountActivity) presenter.view;
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(activity.getString(R.string.account_menuGreeting, details.name));
            }
            activity.accountIdText.setText(details.accountNumber);
        } else {
            AccountActivity activity = (AccountActivity) presenter.view;
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(R.string.account_menuGreetingError);
            }
            activity.accountIdText.setText(activity.getString(R.string.account_unknownId));
        }
        AccountEntries accountEntries = presenter.accountEntries;
        AccountMenuAdapter menuAdapter = ((AccountActivity) presenter.view).adapter;
        List<AccountEntry> entries = accountEntries.entries;
        // A null entry list becomes an empty list, so adapter.items.size() in onResume, which runs
        // after onStart, never meets a null.
        menuAdapter.items = entries == null ? Collections.emptyList() : entries;
        presenter.updateOptionsMenu();
    }

    @Override
    public void onStop() {
        ApplicationStateMonitor.getInstance().activityStopped();
        super.onStop();
        // This must match the registration in onStart; unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered.
        unregisterReceiver(balanceReceiver);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // The options menu is refreshed whenever the window gets focus back, for example after
            // a dialog over it is closed.
            presenter.updateOptionsMenu();
        }
    }
}
