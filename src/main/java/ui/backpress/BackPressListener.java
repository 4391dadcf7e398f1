/*
 * A single-method callback for back presses that returns a boolean result.
 */
package ui.backpress;

public interface BackPressListener {
    boolean onBackPressed();
}
