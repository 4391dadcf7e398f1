/*
 * Handles clicks on a network error fragment's retry control. It first reports the click to the
 * fragment's view model, then runs the fragment's retry callback.
 */
package com.tormebex.networkerror.animation;

import android.view.View;

import com.tormebex.networkerror.screen.view.NetworkErrorFragment;
import com.tormebex.networkerror.screen.viewmodel.model.UIEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RetryClickListener implements View.OnClickListener {

    public final NetworkErrorFragment fragment;

    public RetryClickListener(NetworkErrorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.getViewModel().onUIEvent(UIEvent.RETRY_CLICKED);
        Function0 retryListener;
        // The retry callback is optional; when the fragment has none, only the view model learns
        // of the click.
        if ((retryListener = fragment.getOnRetryListener()) != null) {
            Unit unit = (Unit)retryListener.invoke();
        }
    }
}
