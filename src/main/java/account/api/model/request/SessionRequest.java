/*
 * Request body pairing login credentials with an options object, for posting to the preferences
 * endpoint.
 */
package account.api.model.request;

public class SessionRequest
{    
    public Credentials credentials;

    public Options options;

    public SessionRequest(Credentials credentials, Options options)
    {
        super();
        this.credentials = credentials;
        this.options = options;
    }

    public static class Credentials
    {
        public String username;

        public String password;
    }

    /**
     * Has no fields yet, so it adds nothing to the body.
     */
    public static class Options
    {
    }
}
