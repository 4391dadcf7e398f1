/*
 * Keeps one login-credentials record in a preferences store under a single key. The password is
 * encrypted before each write and decrypted on reads that ask for it. Every public method goes
 * through loadCredentials and saveCredentials, so each update reads the whole record, copies it
 * through the builder, changes it and writes it back. Reads never return null: a missing record,
 * an unreadable one or a failed decryption each yield an empty credentials object, and a failed
 * decryption also deletes the stored record. If encryption fails on write, only the ticket is
 * stored.
 */
package account.session;

import android.util.Log;

import com.tormebex.account.mvp.model.LoginCredentials;
import com.tormebex.account.mvp.model.LoginCredentials.LoginCredentialsBuilder;
import app.context.AppContextHolder;
import app.logging.ExceptionLogger;
import app.prefs.PreferencesStore;
import com.tormebex.crypto.CryptoException;
import crypto.cipher.Cryptographer;
import com.tormebex.mapper.exceptions.DeserializationMapperException;
import com.tormebex.mapper.exceptions.SerializationMapperException;

import org.jetbrains.annotations.NotNull;

public class CredentialStoreImpl
    implements CredentialStore
{
    /**
     * Username, password and ticket all live under this one key, so removing it drops them
     * together.
     */
    private static final String        KEY_LOGIN_CREDENTIALS = "klc";
    public final PreferencesStore      storage;
    public final Cryptographer         cipher;
    public final ExceptionLogger crashReporter = AppContextHolder.getExceptionLogger();

    @Override
    public String getUsername()
    {
        // No decryption is needed because only the username is read; the field itself may be null.
        return loadCredentials(false).username;
    }

    @Override
    public void setUsername(@NotNull String username)
    {
        // A null or empty username is ignored and nothing is written.
        if (AppContextHolder.isNullOrEmpty(username)) return;

        // The record is loaded decrypted because saveCredentials encrypts any non-empty password.
        // Writing back a still-encrypted password would encrypt it twice.
        LoginCredentials credentials = loadCredentials(true);
        String usernameStored = credentials.username;

        // A complete record is never changed, and an equal username causes no write. For example,
        // a stored "alice" becomes "bob" only when the record is incomplete.
        if (!credentials.isComplete() && !username.equals(usernameStored))
        {
            LoginCredentialsBuilder builder = LoginCredentials.toBuilder(
                            credentials);
            builder.username = username;
            saveCredentials(builder.build());
        }
    }

    @Override
    public String getTicket()
    {
        return loadCredentials(false).ticket;
    }

    @Override
    public void clearTicket()
    {
        // The record is loaded decrypted for the same reason as in setUsername, so the password
        // survives the rewrite.
        LoginCredentialsBuilder builder = LoginCredentials.toBuilder(loadCredentials(
                        true));
        builder.ticket = null;
        saveCredentials(builder.build());
    }

    @Override
    public boolean hasCredentials()
    {
        // Both a stored entry and a non-empty ticket are required. getTicket may itself delete an
        // unreadable entry.
        return storage.contains(KEY_LOGIN_CREDENTIALS)
               && AppContextHolder.isNotEmpty(getTicket());
    }

    @Override
    public LoginCredentials getCredentials()
    {
        return loadCredentials(true);
    }

    @Override
    public void storeCredentials(LoginCredentials credentials)
    {
        saveCredentials(credentials);
    }

    @Override
    public void clearPassword()
    {
        // Loading without decryption is enough here, because the only write sets the password to
        // null, which saveCredentials skips encrypting.
        LoginCredentials credentials = loadCredentials(false);
        if (!credentials.isComplete()
            && !AppContextHolder.isNullOrEmpty(credentials.password))
        {
            LoginCredentialsBuilder builder = LoginCredentials.toBuilder(
                            credentials);
            builder.password = null;
            saveCredentials(builder.build());
        }
    }

    @Override
    public void removeCredentials()
    {
       Log.d("e", "credentials removed");
        storage.remove(KEY_LOGIN_CREDENTIALS); 
    }

    private LoginCredentials loadCredentials(boolean decrypt)
    {
        LoginCredentials credentials = null;
        try
        {
            credentials = storage.getObject(KEY_LOGIN_CREDENTIALS,
                            LoginCredentials.class);

            if (credentials != null)
            {
                // Only a non-empty password is decrypted; the rest of the record is returned as
                // stored.
                if (decrypt
                    && AppContextHolder.isNotEmpty(credentials.password))
                {
                    LoginCredentialsBuilder builder = LoginCredentials.toBuilder(
                                    credentials);
                    builder.password = cipher.decrypt(credentials.password);
                    credentials = builder.build();
                }
            }
            else
            {
                // An absent entry gives an empty record, so callers can read fields without null
                // checks.
                credentials = LoginCredentials.newBuilder().build();
            }
        }
        catch (CryptoException |
               DeserializationMapperException exception)
        {
            // A non-null value here means deserialization succeeded and decryption failed, so the
            // undecryptable entry is deleted. A deserialization failure leaves the entry in place
            // and is not logged.
            if (credentials != null)
            {
                removeCredentials();
                crashReporter.logHandledException("e",
                                    "Could not get encrypted credentials",
                                    exception);
            }

            credentials = LoginCredentials.newBuilder().build();
        }
        return credentials;
    }

    private void saveCredentials(LoginCredentials credentials)
    {
        try
        {
       Log.d("e", "storing credentials");
            // The password is encrypted on a builder copy, so the caller's object keeps its
            // plaintext.
            if (AppContextHolder.isNotEmpty(credentials.password))
            {

                LoginCredentialsBuilder builder = LoginCredentials.toBuilder(
                                credentials);
                builder.password = cipher.encrypt(credentials.password);
                credentials = builder.build();
            }
            
        }
        catch (CryptoException ex)
        {
            crashReporter.logHandledException("e",
                                "Could not encrypt credentials, storing just the ticket.",
                                ex);

            // After an encryption failure the username and password are dropped and only the
            // ticket is saved.
            LoginCredentialsBuilder builder = LoginCredentials.newBuilder();
            builder.ticket = credentials.ticket;
            credentials = builder.build();
        }

        try
        {
            storage.putObject(KEY_LOGIN_CREDENTIALS, credentials);
        }
        catch (SerializationMapperException exception)
        {
            // On a serialization failure the error is only logged and the method returns normally.
            crashReporter.logHandledException("e",
                                "Could not store credentials in a secure way.",
                                exception);
        }
    }

    public CredentialStoreImpl(@NotNull PreferencesStore storage, @NotNull Cryptographer cipher)
    {
        this.storage = storage;
        this.cipher = cipher;
    }

}
