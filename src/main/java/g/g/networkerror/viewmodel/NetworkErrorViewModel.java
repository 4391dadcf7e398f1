/*
 * Ties the holder's lifetime to this view model. Creating it initialises the holder, and clearing
 * it releases the holder's objects.
 */
package g.g.networkerror.viewmodel;

import androidx.lifecycle.ViewModel;

public final class NetworkErrorViewModel extends ViewModel {
    public NetworkErrorViewModel() {
        NetworkErrorHolder.INSTANCE.init();
    }

    @Override
    public void onCleared() {
        NetworkErrorHolder.INSTANCE.clear();
    }
}
