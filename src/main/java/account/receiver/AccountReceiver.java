/*
 * Broadcast receiver that asks the held activity's presenter to fetch account details on any
 * broadcast it receives. A null activity makes it do nothing.
 */
package account.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tormebex.account.activities.AccountActivity;
import app.login.events.LoginEventMarker;

public class AccountReceiver extends BroadcastReceiver
{
    public LoginEventMarker activity;

    public AccountReceiver(LoginEventMarker activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) 
    {
    	// The cast requires the held object to be an AccountActivity; any other implementation
    	// throws ClassCastException here.
    	if(activity!=null) {
    		((AccountActivity)activity).presenter.fetchAccountDetails();
    	}
    }

}
