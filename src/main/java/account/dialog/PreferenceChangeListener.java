/*
 * Gets the int that LoginPreferenceDialog passes on from showMessage.
 */
package account.dialog;

public interface PreferenceChangeListener {
    void onPreferenceChangedTo(final int preference);
}
