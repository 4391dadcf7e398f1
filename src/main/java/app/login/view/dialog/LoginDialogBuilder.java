/*
 * Builds a login dialog for the given credentials. The callback receives the credentials together
 * with the LoginPreference the user picks.
 */
package app.login.view.dialog;

import android.content.Context;

import com.tormebex.account.mvp.model.LoginCredentials;
import com.tormebex.login.preferences.model.LoginPreference;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public interface LoginDialogBuilder {
    void buildDialog(@NotNull Context context, @NotNull LoginCredentials loginCredentials, @NotNull Function2<? super LoginCredentials, ? super LoginPreference, Unit> cb);
}
