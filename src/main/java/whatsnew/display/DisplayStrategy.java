/*
 * Reports whether content should display and is told once it has.
 */
package whatsnew.display;

public interface DisplayStrategy {
	boolean shouldBeDisplayed();
	void onDisplayed();
}
