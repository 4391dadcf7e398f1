/*
 * Holds endpoint URLs for tickets, ticket exchange, balance and logout, mapped by Gson from
 * whapi-prefixed JSON keys.
 */
package account.model.links;

import com.google.gson.annotations.SerializedName;

public class WhapiLinks {

    @SerializedName("whapiInternalTickets")
    public String internalTicketsLink;
    @SerializedName("whapiTicketExchange")
    public String ticketExchangeLink;
    @SerializedName("whapiAccountBalance")
    public String accountBalanceLink;
    @SerializedName("whapiLogout")
    public String logoutLink;

    /**
     * The builder carries no data, so every link of a built instance starts as null; real values
     * come from deserialization or later assignment.
     */
    private WhapiLinks(Builder builder) {
        this.internalTicketsLink = null;
        this.ticketExchangeLink = null;
        this.accountBalanceLink = null;
        this.logoutLink = null;
    }

    public static class Builder {

        public Builder() {
        }

        public WhapiLinks build() {
            return new WhapiLinks(this);
        }

    }


}
