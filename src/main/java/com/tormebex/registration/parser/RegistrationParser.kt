/*
 * Turns a registration JSON string into a RegistrationPayload through the injected JsonParser.
 */
package com.tormebex.registration.parser

import app.json.JsonParser

internal class RegistrationParser(private val parser: JsonParser) {
    fun parse(payload: String): RegistrationPayload =
            parser.parse(payload, RegistrationPayload::class.java)
}
