// Stand-in for the Airship (Urban Airship) SDK, which no registry here serves: only the members this app calls, doing the work locally.
package com.urbanairship.widget;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.urbanairship.UAirship;
import com.urbanairship.actions.ActionArguments;

/**
 * WebViewClient for Message Center pages: links with the uairship scheme run actions
 * (uairship://run-actions?name=value&...); any other link is left to the subclass.
 */
public class UAWebViewClient extends WebViewClient {
    public static final String UA_ACTION_SCHEME = "uairship";

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        if (!UA_ACTION_SCHEME.equals(uri.getScheme())) return false;
        for (String name : uri.getQueryParameterNames()) {
            UAirship.shared().getActionRegistry().run(name, new ActionArguments(uri.getQueryParameter(name), null));
        }
        return true;
    }
}
