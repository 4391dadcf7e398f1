package com.tormebex.account.strategies.messagebus.login.parser

import com.tormebex.account.strategies.messagebus.login.model.Error
import com.tormebex.account.strategies.messagebus.login.model.PayloadData

import g.c.c.n
import g.c.c.o
import g.c.c.p
import g.c.c.q
import g.c.c.r
import g.c.c.s

import java.lang.reflect.Type

/**
 * Single-letter types are not described; a null input yields a null Error rather than an
 * exception.
 */
class ErrorDeserializer : o<Error?> {

    override fun deserialize(
        json: p?,
        typeOfT: Type?,
        context: n?
    ): Error? = json?.let { errorFromJsonObject(json.f()) }

    /**
     * A missing or JSON-null code becomes an empty string, so Error always carries a non-null
     * code.
     */
    private fun errorFromJsonObject(json: r) = Error(
        code = json.get("code") { it.i() } ?: "",
        data = payloadDataFrom(json.n("data"))
    )

    // Applies the function to the value under the key, unless the key is missing or holds a JSON null
    private fun <T> p.get(key: String, function: (p) -> T): T? {
        return this.f().takeIf { it.o(key) }?.let { it.n(key).takeIf { it !is q } }?.let { function(it) }
    }

    /**
     * A string primitive under data becomes a Url, an object becomes a Token, and anything else,
     * including an absent key, gives null.
     */
    private fun payloadDataFrom(json: p?): PayloadData? = json?.run {
        when (this) {
            is s -> PayloadData.Url(i())
            is r -> PayloadData.Token(
                token = get("token") { it.i() },
                flag = get("flag") { it.i() }
            )
            else -> null
        }
    }

}
