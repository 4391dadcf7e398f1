/*
 * Restyles a Material Snackbar in place: applyDefaultStyle makes its message and action text white
 * from a color resource and swaps its background for a drawable, then returns the same Snackbar so
 * calls can be chained before it is shown. The two helpers below can also be used on their own.
 */
package app.bundle;

import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import app.push.ui.common.ColorIds;
import push.resources.DrawableIds;
import push.resources.IdResources;

import androidx.core.content.ContextCompat;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SnackbarStyler {
    @NotNull
    public static final Snackbar applyDefaultStyle(@NotNull Snackbar receiver) {
        int color = ContextCompat.getColor(receiver.getContext(), ColorIds.whui_color_monochrome_white);
        setTextColor(receiver, color);
        ((SnackbarContentLayout) ((ViewGroup) receiver.getView()).getChildAt(0)).getActionView().setTextColor(color);
        setBackgroundResource(receiver, DrawableIds.push_snackbar_background);
        return receiver;
    }

    public static final void setBackgroundResource(@NotNull Snackbar receiver, int drawableRes) {
        receiver.getView().setBackgroundResource(drawableRes);
    }

    @Nullable
    public static final Unit setTextColor(@NotNull Snackbar receiver, int color) {
        TextView textView = (TextView) receiver.getView().findViewById(IdResources.snackbar_text);
        if (textView != null) {
            textView.setTextColor(color);
            return Unit.INSTANCE;
        }
        // The message view is looked up by id, so null here means it was not found and nothing
        // changed, while Unit means the color was applied.
        return null;
    }
}
