/*
 * Sets the Airship user ID to the account number and skips empty numbers.
 */
package app.core

import push.airship.Airship

fun configureCommonThirdPartyDependencies(accountNumber: String) {

    if (accountNumber.isNotEmpty()) {
        Airship.instance.userId = accountNumber
    }
}
