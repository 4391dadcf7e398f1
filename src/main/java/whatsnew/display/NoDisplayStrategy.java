/*
 * Strategy that never asks to display and ignores display notices.
 */
package whatsnew.display;

public final class NoDisplayStrategy implements DisplayStrategy {
	@Override
	public void onDisplayed() {
		
	}
	
	@Override
	public boolean shouldBeDisplayed() {
		return false;
	}
}
