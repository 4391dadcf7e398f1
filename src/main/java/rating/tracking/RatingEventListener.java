/*
 * Declares no methods; RatingTracker implements it as a marker type.
 */
package rating.tracking;

public interface RatingEventListener {
}
