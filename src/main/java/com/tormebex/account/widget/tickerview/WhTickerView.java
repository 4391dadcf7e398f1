/*
 * Ticker view that animates a new value only when it is a plain decimal amount higher than the one
 * shown, or when the shown text was not such an amount.
 */
package com.tormebex.account.widget.tickerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import com.robinhood.ticker.TickerView;

import account.menu.amount.AmountExtractor;
import account.menu.amount.AmountHolder;

public class WhTickerView extends TickerView {

  public final AmountHolder textDiff = new AmountHolder(new AmountExtractor());

  public WhTickerView(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    setGravity(Gravity.CENTER);
  }

  @Override
  public void setText(final String text) {
    textDiff.rawAmount = textDiff.formatter.extractAmount(getText());
    textDiff.formattedAmount = textDiff.formatter.extractAmount(text);

    // 1: amount went up, 0: previous text is not an amount, -1: otherwise
    final int validation;
    // The pattern accepts digits with an optional dot and at most two decimals, such as 12.50 but
    // not 12.505 or 1,200.
    if (!textDiff.formattedAmount.matches("[0-9]+\\.?[0-9]{0,2}")) {
      validation = -1;
    } else if (!textDiff.rawAmount.matches("[0-9]+\\.?[0-9]{0,2}")) {
      validation = 0;
    } else if (Float.valueOf(textDiff.formattedAmount) > Float.valueOf(textDiff.rawAmount)) {
      validation = 1;
    } else {
      validation = -1;
    }
    // The view is cleared first without animation, so the next call animates from an empty view
    // rather than from the old text.
    if (validation == 0) {
      setText("", false);
    }
    setText(text, validation != -1);
  }
}
