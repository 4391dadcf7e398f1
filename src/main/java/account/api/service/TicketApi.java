/*
 * Retrofit service that fetches a TicketResponse from a caller-supplied URL, sending the ticket as
 * the "apiTicket" header.
 */
package account.api.service;

import account.api.model.TicketResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Url;

public interface TicketApi
{
    @GET
    Call<TicketResponse> fetchTicket(@Url String url, @Header("apiTicket")
                                                       String ticket);
}
