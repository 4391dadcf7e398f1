/*
 * Response model carrying a single public `ticket` string.
 */
package account.api.model;

public class PreferenceResponse
{
    public String ticket;
}
