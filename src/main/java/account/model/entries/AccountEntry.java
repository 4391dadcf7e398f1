package account.model.entries;

import com.google.gson.annotations.SerializedName;
import com.tormebex.account.model.account.AccountEntryType;

/**
 * Element type of AccountEntries.entries: one row of the account menu. Icon and title are
 * resource names (drawable and string), looked up when the row is bound; action is the url a tap
 * opens.
 */
public class AccountEntry {

    @SerializedName("type")
    public AccountEntryType type;
    @SerializedName("icon")
    public String icon;
    @SerializedName("title")
    public String title;
    @SerializedName("action")
    public String action;
}
