/*
 * Callback that receives a non-null account number string.
 */
package app.session;

import org.jetbrains.annotations.NotNull;

public interface AccountNumberListener {
    void onAccountNumberReceived(@NotNull String accountNumber);
}
