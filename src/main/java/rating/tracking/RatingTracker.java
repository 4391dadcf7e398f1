/*
 * Provides a shared INSTANCE, created when the class loads, that implements the method-less
 * RatingEventListener and offers five no-argument track methods that return nothing.
 */
package rating.tracking;

public final class RatingTracker implements RatingEventListener {

    public static final RatingTracker INSTANCE = new RatingTracker();

    public void trackNegativeRatingChosen() {
    }

    public void trackPositiveRatingChosen() {
    }

    public void trackDialogLaunched() {
    }

    public void trackDialogDismissed() {
    }

    public void trackDoNotShowAgainChosen() {
    }
}
