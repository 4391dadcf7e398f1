package com.tormebex.nsdk.taldenix.dialog.widget

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * A {@link ViewOutlineProvider} that makes an oval {@link View}.
 */
class OvalOutlineProvider: ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        // Uses measured size, so the oval has zero size until the view has been measured.
        outline.setOval(0, 0, view.measuredWidth, view.measuredHeight);
    }
}
