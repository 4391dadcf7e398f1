/*
 * Holds a user's account profile fields, filled through a Builder whose public fields are set one
 * by one before build copies them into a new AccountDetails.
 */
package account.model;

public class AccountDetails {

    /**
     * Only accountNumber is final; the other fields can still be reassigned after construction.
     */
    public final String accountNumber;
    public String customerId;
    public String name;
    public String mobileNumber;
    public String email;
    public String currency;

    private AccountDetails(Builder builder) {
        this.customerId = builder.customerId;
        this.name = builder.name;
        this.email = builder.email;
        this.accountNumber = builder.accountNumber;
        this.mobileNumber = builder.mobileNumber;
        this.currency = builder.currency;
    }

    public static class Builder {

        public String customerId;
        public String name;
        public String mobileNumber;
        public String email;
        public String accountNumber;
        public String currency;

        public Builder() {

        }

        /**
         * Builder fields left unset stay null in the result, since build does no validation.
         */
        public AccountDetails build() {
            return new AccountDetails(this);
        }

    }

}
