/*
 * Keeps the shared PasswordStoragePolicy, set to a DefaultPasswordStoragePolicy when the class
 * loads. loginPasswordStorageVerifier returns the current policy and
 * withLoginPasswordStorageVerifier replaces it. preferenceBasedLoginPasswordStorageVerifier makes
 * a fresh default on each call without touching the field.
 */
package account.provider;

import app.account.state.DefaultPasswordStoragePolicy;
import app.account.state.PasswordStoragePolicy;

import org.jetbrains.annotations.NotNull;

public final class LoginPasswordStorageKt {

    public static PasswordStoragePolicy verifier = preferenceBasedLoginPasswordStorageVerifier();

    @NotNull
    public static final PasswordStoragePolicy loginPasswordStorageVerifier() {
        return verifier;
    }

    @NotNull
    public static final PasswordStoragePolicy preferenceBasedLoginPasswordStorageVerifier() {
        return new DefaultPasswordStoragePolicy();
    }

    public static final void withLoginPasswordStorageVerifier(@NotNull PasswordStoragePolicy passwordStoragePolicy) {
        verifier = passwordStoragePolicy;
    }
}
