/*
 * Holds one account number; its value equality is what SessionAccountProvider uses to detect
 * changes.
 */
package app.account

data class UserAccountData(val accountNumber: String)
