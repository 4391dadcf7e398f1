package app.publishing;

/** Starts and stops publishing of values. */
public interface PublishingController {
  void startPublishing();
  void stopPublishing();
}
