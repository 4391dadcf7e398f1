/*
 * Closes the held dialog on every value the observed dismiss LiveData emits; the value itself,
 * even null, is ignored.
 */
package whatsnew.dialog;

import androidx.lifecycle.Observer;

import whatsnew.ui.mode.WhatsNewDisplayMode;

public final class DismissObserver implements Observer<WhatsNewDisplayMode.DefaultDisplayMode> {
	public final WhatsNewDialogFragment dialog;
	
	public DismissObserver(WhatsNewDialogFragment dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void onChanged(WhatsNewDisplayMode.DefaultDisplayMode event) {
		this.dialog.dismiss();
	}
}
