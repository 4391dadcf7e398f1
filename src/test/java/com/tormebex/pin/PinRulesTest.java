/*
 * Checks PIN storage and login rules against the shared Preferences.store: the PIN is kept only as
 * a hash, wrong attempts are counted up to a lock, an encrypted PIN migrates to the hashed store,
 * and whether PIN login applies depends on the login preference, the login status and the
 * configuration. Each test starts from cleared preferences with 2468 stored and a verifier taken
 * from PinServices after storing.
 */
package com.tormebex.pin;

import com.tormebex.account.LoginStatus;
import com.tormebex.pin.data.injectors.PinLoginRepositoryInjector;
import com.tormebex.pin.presentation.widgets.AnimatedPinInput;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import account.LoginHostRunner;
import account.pin.factory.PinLoginFactory;
import account.provider.LoginStatusHolder;
import app.account.factory.LoginSettings;
import app.core.pin.data.storage.PinLoginMigrator;
import app.core.pin.di.modules.PinServices;
import app.core.pin.security.injection.HasherInjector;
import app.crypto.injection.CryptographerCheckers;
import app.crypto.injection.CryptographerProvider;
import app.device.Preferences;
import app.pin.config.PinConfiguration;
import app.pin.config.PinConfigurationHolder;
import app.pin.storage.EncryptedPinStore;
import app.pin.storage.HashedPinStore;
import app.pin.verify.PinVerification;
import app.pin.verify.result.PinVerificationResult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules PIN setup and PIN login rest on. */
@RunWith(LoginHostRunner.class)
public class PinRulesTest {

    private PinVerification verifier;

    @Before
    public void setUp() {
        // commit writes synchronously, so the clear is done before storePin runs and no attempt
        // count or key from a prior test remains.
        Preferences.store.preferences.edit().clear().commit();
        PinLoginRepositoryInjector.pinLoginRepository().storePin("2468");
        verifier = PinServices.pinVerifier();
    }

    @Test
    public void theEnteredPinIsComparedByItsHash() {
        // The stored value must equal the hasher's output for 2468 and must not hold the digits in
        // plain form.
        String stored = Preferences.store.getString("keyPinUserPinHashed", "");
        assertEquals(HasherInjector.hasher().hash("2468"), stored);
        assertFalse(stored.contains("2468"));
        assertEquals(PinVerificationResult.Success.INSTANCE, verifier.attemptPinVerification("2468"));
        assertEquals(PinVerificationResult.Incorrect.INSTANCE, verifier.attemptPinVerification("8642"));
    }

    @Test
    public void wrongPinsAreCountedUntilTheLimitLocksThePin() {
        // A wrong PIN followed by the right one leaves the counter at 0, so a success resets the
        // count.
        verifier.attemptPinVerification("0000");
        verifier.attemptPinVerification("2468");
        assertEquals(0, Preferences.store.getInt("keyPinAttempts", 0));

        // From zero, the third wrong PIN in a row returns Locked instead of Incorrect. Once
        // locked, even the correct PIN is refused, and it leaves the counter at 3.
        assertEquals(PinVerificationResult.Incorrect.INSTANCE, verifier.attemptPinVerification("0000"));
        assertEquals(PinVerificationResult.Incorrect.INSTANCE, verifier.attemptPinVerification("0000"));
        assertEquals(PinVerificationResult.Locked.INSTANCE, verifier.attemptPinVerification("0000"));
        assertEquals(PinVerificationResult.Locked.INSTANCE, verifier.attemptPinVerification("2468"));
        assertEquals(3, Preferences.store.getInt("keyPinAttempts", 0));
    }

    @Test
    public void aPinKeptEncryptedBeforeMovesToTheHashedStore() throws Exception {
        // The encrypted store can only be written once the cryptographer reports itself available,
        // so the test blocks until it does.
        LoginHostRunner.await(() -> CryptographerCheckers.cryptographerChecker().isAvailable());
        EncryptedPinStore before = new EncryptedPinStore(Preferences.store, CryptographerProvider.cryptographer());
        before.storePin("1111");
        HashedPinStore hashed = new HashedPinStore(Preferences.store, HasherInjector.hasher());

        // After migration the hashed key holds the hash of 1111 and the old keyPinUserPin entry is
        // removed.
        new PinLoginMigrator(before, hashed).performMigration();
        assertEquals(HasherInjector.hasher().hash("1111"), Preferences.store.getString("keyPinUserPinHashed", ""));
        assertFalse(Preferences.store.preferences.contains("keyPinUserPin"));
    }

    @Test
    public void pinLoginIsRequiredWhenEnabledWithPreference3AndLoggedOut() {
        // PIN login is required only with preference 3, a logged-out user and PIN enabled in the
        // configuration. Each later block changes one of these; the first two changes are undone
        // before the next.
        LoginSettings.loginPreference.store(3);
        LoginStatusHolder.loginStatus.setValue(LoginStatus.LOGGED_OUT);
        assertTrue(PinLoginFactory.loginWithPinCheck().isValid());

        LoginStatusHolder.loginStatus.setValue(LoginStatus.LOGGED_IN);
        assertFalse(PinLoginFactory.loginWithPinCheck().isValid());
        LoginStatusHolder.loginStatus.setValue(LoginStatus.LOGGED_OUT);

        LoginSettings.loginPreference.store(2);
        assertFalse(PinLoginFactory.loginWithPinCheck().isValid());
        LoginSettings.loginPreference.store(3);

        PinConfigurationHolder.configureWith(new PinConfiguration(false));
        assertFalse(PinLoginFactory.loginWithPinCheck().isValid());
    }

    @Test
    public void thePinInputTakesDigitsAgainAfterAFullPinIsClearedAtOnce() {
        // Digits are set one by one as typed, then the whole four-digit PIN is cleared in one
        // step; the input must still accept 5 and 56 afterwards.
        AnimatedPinInput input = new AnimatedPinInput(RuntimeEnvironment.getApplication());
        for (String pin : new String[] {"1", "12", "123", "1234", "", "5", "56"}) {
            input.setPin(pin);
        }
        assertEquals("56", input.getPin());
    }
}
