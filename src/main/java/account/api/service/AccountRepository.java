/*
 * Holds the two Retrofit service interfaces and a string replacer, all set once in the
 * constructor. Callers reach the preferences and ticket calls through these public fields and get
 * endpoint URLs from getEndpoints.
 */
package account.api.service;

import account.api.AccountApi;
import account.model.links.WhapiLinks;
import account.provider.AccountConfigurator;
import app.text.StringReplacer;

public class AccountRepository implements AccountApi
{
    public final PreferencesApi preferencesApi;
    public final TicketApi      ticketApi;
    public final StringReplacer settings;

    public AccountRepository(StringReplacer settings,
                             PreferencesApi preferencesApi,
                             TicketApi ticketApi)
    {
        this.preferencesApi = preferencesApi;
        this.ticketApi = ticketApi;
        this.settings = settings;
    }

    /**
     * Reads the static account configuration on every call rather than the injected settings, so
     * it reflects whatever configuration is current.
     */
    public final WhapiLinks getEndpoints()
    {
        return AccountConfigurator.accountConfiguration()
                .getWhapiConfiguration()
                .getEndpoints();
    }

    
}
