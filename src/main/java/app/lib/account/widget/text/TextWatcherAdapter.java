package app.lib.account.widget.text;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher that does nothing, so callers override only the callback they need.
 */
public class TextWatcherAdapter implements TextWatcher {

    /**
     * Every callback is empty, so an override need not call super.
     */
    @Override public void beforeTextChanged(final CharSequence s, final int start, final int count,
        final int after) {
    }

    @Override public void onTextChanged(final CharSequence s, final int start, final int before,
        final int count) {
    }

    @Override public void afterTextChanged(final Editable s) {
    }
}
