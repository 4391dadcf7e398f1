/*
 * Text helpers: a check for a null or empty string, and a conversion that wraps a string in a
 * SpannableString underlined across its whole length.
 */
package app.animation2;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TextUtils2 {

    public static final boolean isNullOrEmpty(@Nullable final String text) {
        return text == null || text.length() == 0;
    }

    @NotNull
    public static final SpannableString toSpannable(@Nullable final String text) {
        // A null input becomes an empty string, so the result is never null.
        SpannableString spannableString = new SpannableString(text != null ? text : "");
        // Exclusive at both ends, so text inserted at either edge is not underlined.
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


}
