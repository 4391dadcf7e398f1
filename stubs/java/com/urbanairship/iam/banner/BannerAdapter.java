// Stand-in for the Airship (Urban Airship) SDK, which no registry here serves: only the members this app calls, doing the work locally.
package com.urbanairship.iam.banner;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.urbanairship.iam.DisplayHandler;
import com.urbanairship.iam.InAppMessage;
import com.urbanairship.iam.InAppMessageAdapter;
import com.urbanairship.iam.assets.Assets;

/** Shows a banner message in the activity's content view. */
public abstract class BannerAdapter implements InAppMessageAdapter {
    private final InAppMessage message;
    private final BannerDisplayContent displayContent;
    private final Assets assets = new Assets();
    private BannerView bannerView;

    protected BannerAdapter(InAppMessage message, BannerDisplayContent displayContent) {
        this.message = message;
        this.displayContent = displayContent;
    }

    public InAppMessage getMessage() { return message; }

    public Assets getAssets() { return assets; }

    /** Builds the banner view for the activity; container is where it will be added. */
    protected abstract BannerView onCreateView(Activity activity, ViewGroup container);

    @Override
    public void onDisplay(Context context, DisplayHandler displayHandler) {
        if (!(context instanceof Activity)) {
            throw new IllegalArgumentException("A banner is displayed on an activity");
        }
        Activity activity = (Activity) context;
        ViewGroup container = activity.findViewById(android.R.id.content);
        bannerView = onCreateView(activity, container);
        container.addView(bannerView);
    }

    /** Takes the banner off the screen. */
    protected void onDisplayFinished(Context context) {
        if (bannerView == null) return;
        ViewParent parent = bannerView.getParent();
        if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(bannerView);
        bannerView = null;
    }
}
