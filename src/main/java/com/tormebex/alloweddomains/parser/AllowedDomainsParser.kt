/*
 * Reads the whole input stream as text and hands it to a shared JSON parser to build a payload.
 * Only the payload's allowed-domains value is returned.
 */
package com.tormebex.alloweddomains.parser

import com.tormebex.alloweddomains.model.AllowedDomains
import com.tormebex.alloweddomains.model.AllowedDomainsPayload
import app.json.JsonParser
import app.json.JsonParserHolder
import java.io.InputStream
import java.io.InputStreamReader

object AllowedDomainsParser {
    private val parser: JsonParser by lazy(LazyThreadSafetyMode.NONE) { JsonParserHolder.getParser() }

    fun parse(input : InputStream): AllowedDomains {
        // The reader uses the platform default charset. The stream is not closed here, so the
        // caller owns it.
        return (parser.parse(InputStreamReader(input).readText(), AllowedDomainsPayload::class.java) as AllowedDomainsPayload).allowedDomains
    }
}
