/*
 * Tests the credential store. With preference 0, the password is encrypted under a key in the
 * Android key store while the username stays readable in preferences, and both read back intact. A
 * username alone can be kept on an emptied store. The last test checks which login preferences
 * allow the password to be stored at all.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import account.provider.LoginPasswordStorageKt;
import account.session.CredentialStore;
import app.crypto.injection.CryptographerCheckers;
import com.tormebex.account.mvp.model.LoginCredentials;
import java.security.KeyStore;
import org.junit.Test;
import org.junit.runner.RunWith;

import static account.provider.LoginCredentialsKt.loginCredentialsRepository;

@RunWith(LoginHostRunner.class)
public class StoredCredentialsTest {

    @Test
    public void storesThePasswordEncryptedWithTheKeystoreKeyAndReadsItBack() throws Exception {
        LoginHostRunner.await(() -> CryptographerCheckers.cryptographerChecker().isAvailable());
        // Preference 0 is stored first because only some preferences allow the password to be
        // kept.
        app.account.factory.LoginSettings.loginPreference.store(0);
        CredentialStore store = loginCredentialsRepository();
        LoginCredentials.LoginCredentialsBuilder builder = LoginCredentials.newBuilder();
        builder.username = "player1";
        builder.password = "secret11";
        builder.ticket = "TGT-1";
        store.storeCredentials(builder.build());

        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        assertTrue(keyStore.containsAlias("whAlias"));
        // Dumping every preference as text shows the username in clear and no plain copy of the
        // password.
        String raw = app.device.Preferences.store.preferences.getAll().toString();
        assertTrue(raw.contains("player1"));
        assertFalse(raw.contains("secret11"));
        assertEquals("secret11", loginCredentialsRepository().getCredentials().password);
        assertTrue(store.hasCredentials());
    }

    @Test
    public void aUsernameIsRememberedOnAnEmptyStore() {
        CredentialStore store = loginCredentialsRepository();
        store.removeCredentials();
        store.setUsername("player2");
        assertEquals("player2", store.getUsername());
    }

    @Test
    public void passwordIsStoredOnlyForAutoLoginAndPinPreferences() {
        boolean[] stored = new boolean[5];
        // Loops over preferences -1 to 3, each offset by one into the array, so the expected
        // string says only 0 and 3 allow storing the password.
        for (int preference = -1; preference < 4; preference++) {
            stored[preference + 1] = LoginPasswordStorageKt.preferenceBasedLoginPasswordStorageVerifier().shouldPasswordBeStoredFor(preference);
        }
        assertEquals("[false, true, false, false, true]", java.util.Arrays.toString(stored));
    }
}
