/*
 * Holds the current account details and session settings. clear() resets both, and
 * getOrCreateSession returns the held session, or a fresh empty one while none is set.
 */
package account.session;

import account.model.AccountDetails;

public class SessionManager implements SessionHolder
{
    public AccountDetails session;
    public SessionSettings        settings;

    public SessionManager(SessionSettings settings)
    {
        this.settings = settings;
    }
    
    public void clear()
    {
        this.session = null;
        this.settings.clear();
    }
    
    public AccountDetails getOrCreateSession()
    {
        if (session == null)
        {
            // The new empty session is not kept.
            return new AccountDetails.Builder().build();
        }
        return session;
    }

}
