package account.api.model;

public class TicketResponse
{
}
