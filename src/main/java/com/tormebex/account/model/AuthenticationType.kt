/*
 * Lists three authentication types as bare constants with no data or behaviour.
 */
package com.tormebex.account.model

public enum class AuthenticationType {
    WHAPI,

    MESSAGEBUS,

    CAS
}
