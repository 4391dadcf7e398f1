/*
 * Wraps the list of account menu entries, which Gson fills from the JSON key accountentries.
 */
package account.model.entries;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AccountEntries {

    @SerializedName("accountentries")
    public List<AccountEntry> entries;

    private AccountEntries(Builder builder) {
        this.entries = builder.entries;
    }


    public static class Builder {

        public List<AccountEntry> entries;

        public Builder() {
            // The list starts empty and non-null, and the built instance shares this same list
            // object, so later additions through the builder show up there too.
            entries = new ArrayList<>();
        }

        public AccountEntries build() {
            return new AccountEntries(this);
        }
    }

}
