/*
 * Maps stored keys to stacks, with any unknown or differently cased key resolving to DEFAULT.
 */
package com.tormebex.preferences

enum class Stack(val key: String) {
    DEFAULT("default"), CRP01("crp01"), CRP02("crp02");

    fun isDefault() = key == DEFAULT.key

    companion object {

        fun getForKey(key: String) =
            values().firstOrNull { it.key == key } ?: DEFAULT
    }
}
