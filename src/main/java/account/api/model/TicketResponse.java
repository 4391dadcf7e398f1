package account.api.model;

/**
 * The WHAPI account balance answer (accountBalanceLink): the account's number, the holder's first
 * name and the balance with its currency code.
 */
public class TicketResponse
{
    public String accountNumber;
    public String firstName;
    public String balance;
    public String currency;
}
