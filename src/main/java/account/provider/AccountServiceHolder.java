package account.provider;

import android.os.Handler;
import android.os.Looper;

import account.api.service.AccountRepository;
import account.api.service.PreferencesApi;
import account.api.service.TicketApi;
import app.text.StringReplacer;
import app.context.AppContextHolder;

public class AccountServiceHolder {

    /**
     * Both APIs are created from separate Retrofit instances for the same configured base URL. The
     * configuration must be available when this class is first loaded.
     */
    public static final AccountRepository accountService = new AccountRepository(new StringReplacer(),
            AppContextHolder.retrofitFor(AccountConfigurator.accountConfiguration()
                    .getWhapiConfiguration().getBaseUrl()).create(PreferencesApi.class),
            // The balance answer updates the account screen, so it is delivered on the main thread,
            // as Retrofit does by itself only on a device.
            AppContextHolder.retrofitFor(AccountConfigurator.accountConfiguration()
                    .getWhapiConfiguration().getBaseUrl()).newBuilder()
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post).build().create(TicketApi.class));
}
