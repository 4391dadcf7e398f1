package com.tormebex.nsdk.utils.delegate

import kotlin.reflect.KMutableProperty0
import kotlin.reflect.KProperty
import kotlin.reflect.KProperty0

/**
 * A reference to a mutable property. Used by [ref].
 */
class ReferencedProperty<T>(
        private val getter: () -> T,
        private val setter: (T) -> Unit = {}
) {
    // Each read calls the captured getter, so the current value of the property is returned.
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = getter()

    // For a read-only property the setter is a no-op and assignments are silently dropped.
    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = setter(value)
}

/**
 * Creates a reference to a property whose reference can be passed around as an object.
 * Accepts read-only and mutable properties.
 */
fun <T> ref(property: KProperty0<T>): ReferencedProperty<T> = ReferencedProperty<T>(
    property::get
)

/**
 * Mutable overload; the compiler picks it over the read-only one, so writes reach the real
 * property.
 */
fun <T> ref(property: KMutableProperty0<T>): ReferencedProperty<T> = ReferencedProperty<T>(
    property::get,
    property::set
)
