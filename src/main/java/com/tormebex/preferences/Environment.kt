/*
 * Maps stored keys to environments; getForKey("PP2") returns PRODUCTION because matching is
 * case-sensitive.
 */
package com.tormebex.preferences

enum class Environment(val key: String) {
    MOCK_LOCAL("mock_local"),
    PP1("pp1"),
    PP2("pp2"),
    PP3("pp3"),
    CXP("cxp"),
    PRODUCTION("production");

    companion object {
        fun getForKey(key: String) =
                values().firstOrNull { it.key == key } ?: PRODUCTION
    }
}
