package app.core

import push.resources.PushClient

fun configureCommonThirdPartyDependencies(accountNumber: String) {

    // An empty account number means no user, so the push client's user id is left as it was.
    if (accountNumber.isNotEmpty()) {
        PushClient.getInstance().setUserId(accountNumber)
    }
}
