/*
 * Returns a new CredentialStoreImpl on every call, backed by the shared Preferences.store and the
 * cryptographer from CryptographerProvider.
 */
package account.provider;

import account.session.CredentialStore;
import account.session.CredentialStoreImpl;
import app.device.Preferences;
import app.crypto.injection.CryptographerProvider;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public final class LoginCredentialsKt {

    @JvmStatic
    @NotNull
    public static final CredentialStore loginCredentialsRepository() {
        return new CredentialStoreImpl(Preferences.store, CryptographerProvider.cryptographer());
    }
}
