/*
 * Empty model class for account details; it has no fields.
 */
package account.api.model;

public class AccountDetails
{
}
