/*
 * Action run to end the update flow; FinisherFactory chooses the implementation.
 */
package ota.forceupdate.finish;

public interface Finisher {

	void finish();
}
