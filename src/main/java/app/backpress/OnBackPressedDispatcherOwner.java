package app.backpress;

import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.LifecycleOwner;

/**
 * Owner that provides an {@link OnBackPressedDispatcher} through
 * {@link #getOnBackPressedDispatcher()}.
 */
public interface OnBackPressedDispatcherOwner extends LifecycleOwner {


  /**
   * The {@link OnBackPressedDispatcher} instance associated with this Owner.
   *
   * @return OnBackPressedDispatcher associated with this Owner.
   */
  OnBackPressedDispatcher getOnBackPressedDispatcher();
}
