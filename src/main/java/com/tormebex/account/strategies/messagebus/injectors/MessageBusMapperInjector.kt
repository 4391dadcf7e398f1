/*
 * Lazily builds one shared Gson-backed ObjectMapper for message bus JSON. The first read of
 * messageBusJsonMapper creates it, and later reads return the same instance.
 */
package com.tormebex.account.strategies.messagebus.injectors

import app.mapping.ObjectMapper
import app.mapping.gson.GsonMapper
import com.google.gson.GsonBuilder
import com.tormebex.account.strategies.messagebus.login.model.Error
import com.tormebex.account.strategies.messagebus.login.parser.ErrorDeserializer
import kotlin.Lazy

object MessageBusMapperInjector {

    private val messageBusJsonMapperLazy: Lazy<ObjectMapper> =
        lazy {
            GsonBuilder().apply {
                // Any Error value, including the error field of a response, is parsed by
                // ErrorDeserializer.
                registerTypeAdapter(Error::class.java, ErrorDeserializer())
            }.let { builder ->
                builder.create().let {
                    GsonMapper(it)
                }
            }
        }

    val messageBusJsonMapper: ObjectMapper
        get() =
            messageBusJsonMapperLazy.value
}
