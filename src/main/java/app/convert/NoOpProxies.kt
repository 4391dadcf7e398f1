/*
 * Builds JDK dynamic proxies that implement a given interface and do nothing. The Type overload
 * first unwraps a parameterized type to its raw class, because a proxy can only implement a Class.
 */
package app.convert

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Proxy
import java.lang.reflect.Type

object NoOpProxies {

    /**
     * The class must be an interface, because Proxy.newProxyInstance rejects other classes with
     * IllegalArgumentException.
     */
    @JvmStatic
    fun <T> noOpOf(c: Class<T>): T = Proxy.newProxyInstance(
        c.classLoader,
        arrayOf<Class<*>>(c),
        NoOpInvocationHandler()
    ) as T

    @JvmStatic
    fun <T> noOpOf(type: Type): T = Proxy.newProxyInstance(
        rawClass(type).classLoader,
        arrayOf<Class<*>>(rawClass(type)),
        NoOpInvocationHandler()
    ) as T

    /**
     * Only ParameterizedType and Class are handled; any other Type kind fails the cast with
     * ClassCastException.
     */
    private fun rawClass(type: Type): Class<*> =
        if (type is ParameterizedType) type.rawType as Class<*> else type as Class<*>

    // Answers every call with the default value of a primitive return type, or null
    private class NoOpInvocationHandler : InvocationHandler {

        @Throws(Throwable::class)
        override fun invoke(proxy: Any?, method: Method, args: Array<Any>?): Any? {
            val returnType = method.returnType
            // void counts as primitive but has no map entry, so void methods also get null. The
            // proxy's own hashCode gets 0, equals gets false and toString gets null.
            return if (returnType.isPrimitive) DEFAULT_VALUES[returnType] else null
        }

        companion object {
            val DEFAULT_VALUES = HashMap<Class<*>, Any>(8).apply {
                this[java.lang.Boolean.TYPE] = false
                this[java.lang.Byte.TYPE] = 0.toByte()
                this[java.lang.Short.TYPE] = 0.toShort()
                this[java.lang.Integer.TYPE] = 0
                this[java.lang.Long.TYPE] = 0L
                this[java.lang.Float.TYPE] = 0f
                this[java.lang.Double.TYPE] = 0.0
                this[java.lang.Character.TYPE] = '\u0000'
            }
        }
    }
}
