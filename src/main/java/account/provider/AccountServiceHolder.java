/*
 * Builds one shared AccountRepository the first time the class is loaded.
 */
package account.provider;

import account.api.service.AccountRepository;
import account.api.service.PreferencesApi;
import account.api.service.TicketApi;
import app.text.StringReplacer;
import app.context.AppContextHolder;

public class AccountServiceHolder {

    /**
     * The StringReplacer is paired with PreferencesApi and TicketApi services, each from a
     * Retrofit instance for the same base URL taken from the account configuration. That
     * configuration must therefore be readable before this field is first touched.
     */
    public static final AccountRepository accountService = new AccountRepository(new StringReplacer(),
            AppContextHolder.retrofitFor(AccountConfigurator.accountConfiguration()
                    .getWhapiConfiguration().getBaseUrl()).create(PreferencesApi.class),
            AppContextHolder.retrofitFor(AccountConfigurator.accountConfiguration()
                    .getWhapiConfiguration().getBaseUrl()).create(TicketApi.class));
}
