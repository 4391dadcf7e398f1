// Stand-in for the Airship (Urban Airship) SDK, which no registry here serves: only the members this app calls, doing the work locally.
package com.urbanairship.iam;

import android.content.Context;

public final class TextInfo {
    private final String text;
    private final int drawable;

    private TextInfo(Builder b) { text = b.text; drawable = b.drawable; }

    public String getText() { return text; }

    /** The drawable resource shown with the text, 0 for none. */
    public int getDrawable(Context context) { return drawable; }

    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder {
        public String text;
        int drawable;

        public Builder setDrawable(Context context, int drawableRes) {
            this.drawable = drawableRes;
            return this;
        }

        public TextInfo build() { return new TextInfo(this); }
    }
}
