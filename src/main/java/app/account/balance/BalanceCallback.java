/*
 * Handles the balance request's result by updating the account screen. A success must carry a
 * currency. It then stores a session built from the account number, first name and currency, and
 * passes the balance text to the presenter. A missing currency or a failed response switches the
 * screen to an error look: the error background is set, the balance texts are hidden, and a
 * contact-customer-services message is shown.
 */
package app.account.balance;

import android.util.Log;
import android.view.View;

import com.tormebex.account.activities.AccountActivity;
import com.tormebex.account.exceptions.ConversionException;

import app.lib.account.R;
import account.api.AccountApi;
import account.api.model.TicketResponse;
import app.account.error.ErrorResponseBase;
import account.view.AccountPresenter;
import account.session.CredentialStore;
import account.session.SessionHolder;
import account.session.SessionManager;
import account.model.AccountDetails;
import account.session.SessionSettings;
import g.g.network.core.ResponseCallback;
import g.g.network.marker.CallbackMarker;
import g.g.network.marker.ResponseMarker;
import g.g.network.request.NetworkResult;
import app.alarm.AlarmRequest;

/**
 * {@link ResponseCallback} that handles the balance response
 */
public class BalanceCallback implements CallbackMarker<String>, ResponseCallback {

    public final AccountApi balanceModel;
    public final CredentialStore errorConverter;
    public final ErrorResponseBase currencyFormatter;
    public SessionSettings errorHandler;
    public SessionHolder errorReporter;
    public AlarmRequest tracker;
    /**
     * Not set by the constructor. It has to be assigned, as an AccountPresenter, before a result
     * arrives.
     */
    public ResponseMarker<String> view;

    public BalanceCallback(final AccountApi balanceModel, final CredentialStore errorConverter,
        final ErrorResponseBase currencyFormatter, final SessionSettings errorHandler,
        final SessionHolder errorReporter,
        final AlarmRequest tracker) {
        this.balanceModel = balanceModel;
        this.errorConverter = errorConverter;
        this.currencyFormatter = currencyFormatter;
        this.errorHandler = errorHandler;
        this.errorReporter = errorReporter;
        this.tracker = tracker;
    }

    @Override public void onResponseFailed(final NetworkResult result) {
        // Reaches the screen through the presenter's view, which has to be an AccountActivity.
        AccountActivity activity = (AccountActivity) ((AccountPresenter) this.view).view;
        activity.balanceContainer.setBackgroundResource(R.drawable.accountModule_accountBackgroundError);
        activity.balanceText.setVisibility(View.GONE);
        activity.balanceDetailText.setVisibility(View.GONE);
        activity.errorText.setVisibility(View.VISIBLE);
        activity.errorText.setText(R.string.account_balanceContactCustomerServices);
    }

    @Override public void onSuccess(final Object result) {
        final TicketResponse balance = (TicketResponse) result;
        try {
            // A missing currency is handled like a failed response, through the catch below.
            if (balance.currency == null) {
                throw new ConversionException("Currency code should not be null");
            }
            // The answer also names the account, which the screen greets the user with.
            AccountDetails.Builder details = new AccountDetails.Builder();
            // The session keeps these three values. The presenter gets the balance's string form,
            // a space and the currency code.
            details.accountNumber = balance.accountNumber;
            details.name = balance.firstName;
            details.currency = balance.currency;
            ((SessionManager) errorReporter).session = details.build();
            ((AccountPresenter) view).onResponse(balance.balance + " " + balance.currency);
        } catch (final ConversionException ex) {
            // onResponseFailed does not read its argument, so null is enough here.
            Log.v("a", "Failure converting the balance ", ex);
            onResponseFailed(null);
        }
    }
}
