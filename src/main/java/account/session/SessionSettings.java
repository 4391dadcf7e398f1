package account.session;

public class SessionSettings
{
    public void clear()
    {
        // Nothing to clear.
    }
}
