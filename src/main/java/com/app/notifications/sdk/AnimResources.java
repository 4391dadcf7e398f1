/*
 * Republishes the push module's four banner slide animation ids as constants in this package.
 */
package com.app.notifications.sdk;

import push.resources.R;

/**
 * Slide animations of the in-app banners.
 */
public final class AnimResources {
    /**
     * Grouped by edge: in and out for the top, then for the bottom.
     */
    public static final int push_slide_in_top = R.anim.push_slide_in_top;
    public static final int push_slide_out_top = R.anim.push_slide_out_top;
    public static final int push_slide_in_bottom = R.anim.push_slide_in_bottom;
    public static final int push_slide_out_bottom = R.anim.push_slide_out_bottom;
}
