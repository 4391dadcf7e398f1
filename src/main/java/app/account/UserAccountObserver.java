/*
 * Callback that receives UserAccountData pushed through SessionObservable2 registrations.
 */
package app.account;

import org.jetbrains.annotations.NotNull;

public interface UserAccountObserver {

    void onNewUserAccountData(@NotNull UserAccountData data);
}
