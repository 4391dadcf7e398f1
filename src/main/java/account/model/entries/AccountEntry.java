package account.model.entries;

/**
 * Element type of AccountEntries.entries. It declares no fields.
 */
public class AccountEntry {

}
