package com.tormebex.account.uicommon.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.tormebex.account.R;

/**
 * {@link ViewFlipper} that inflates a button layout and labels its button with the text attribute.
 * <p>
 * Click listeners are set on the first child.
 */
public class ProgressButton extends ViewFlipper {

  public TextView button;

  public int layoutId;

  public CharSequence text;

  public ProgressButton(final Context context, final AttributeSet attrs) {
    super(context, attrs);

    // The typed array is recycled straight after reading, so the layout id and text must be read
    // before recycle.
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProgressButton);
    layoutId = typedArray.getResourceId(R.styleable.ProgressButton_layout, R.layout.view_progress_button);
    text = typedArray.getText(R.styleable.ProgressButton_android_text);
    typedArray.recycle();

    // The inflated layout must contain a view with id progressButton_button, or findViewById
    // returns null and setText throws.
    LayoutInflater.from(context).inflate(layoutId, this, true);

    button = findViewById(R.id.progressButton_button);
    button.setText(text);
  }

  @Override
  public void setOnClickListener(final View.OnClickListener listener) {
    // Only the first child receives clicks, so other flipped children stay unclickable.
    getChildAt(0).setOnClickListener(listener);
  }
}
