/*
 * Lists the states a login can be in, including the transitional ones.
 */
package com.tormebex.account;

public enum  LoginStatus {
    LOGGED_OUT,
    LOGGED_IN,
    LOGGING_IN,
    LOGGING_OUT,
    AUTO_LOGIN_INVALID_CREDENTIALS,
}
