/*
 * Exposes the onStatusChanged handler of a WebMessageBusOnEventCallback as a mutable Kotlin
 * property reference bound to that callback, so reads and writes through the reference go straight
 * to the callback's property.
 */
package com.tormebex.nsdk.messagebusstatus

import com.tormebex.nsdk.jsbridge.WebMessageBusOnEventCallback
import com.tormebex.nsdk.messagebusstatus.model.Status
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

private class OnStatusChangedReference(
    callback: WebMessageBusOnEventCallback
) : MutablePropertyReference0(callback) {

    /**
     * Reads the handler currently stored on the callback passed to the constructor.
     */
    override fun get() = (receiver as WebMessageBusOnEventCallback).onStatusChanged

    override val name: String get() = "onStatusChanged"

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(WebMessageBusOnEventCallback::class.java)

    override fun getSignature() = "getOnStatusChanged()Lkotlin/jvm/functions/Function1;"

    /**
     * Writes back through the same receiver; a value that is not a function fails the cast.
     */
    override fun set(value: Any?) {
        (receiver as WebMessageBusOnEventCallback).onStatusChanged = value as ((status: Status) -> Unit)?
    }
}
