// Stand-in for the Airship (Urban Airship) SDK, which no registry here serves: only the members this app calls, doing the work locally.
package com.urbanairship.widget;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.urbanairship.UAirship;
import com.urbanairship.actions.ActionArguments;
import com.urbanairship.richpush.RichPushMessage;

/**
 * WebViewClient for Message Center pages: links with the uairship scheme run actions
 * (uairship://run-actions?name=value&...) with the id of the inbox message whose page is shown; any
 * other link is left to the subclass.
 */
public class UAWebViewClient extends WebViewClient {
    public static final String UA_ACTION_SCHEME = "uairship";

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        // Actions run for any page here. Airship runs them only for URLs its allow list accepts.
        if (!UA_ACTION_SCHEME.equals(uri.getScheme())) return false;
        Bundle metadata = new Bundle();
        for (RichPushMessage message : UAirship.shared().getInbox().getMessages()) {
            if (message.getMessageBodyUrl() != null && message.getMessageBodyUrl().equals(view.getUrl())) {
                metadata.putString("com.urbanairship.RICH_PUSH_ID_METADATA", message.getMessageId());
            }
        }
        for (String name : uri.getQueryParameterNames()) {
            UAirship.shared().getActionRegistry().run(name, new ActionArguments(uri.getQueryParameter(name), metadata));
        }
        return true;
    }
}
