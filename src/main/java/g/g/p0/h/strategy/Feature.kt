/*
 * Immutable value holding a single description string, compared by value.
 */
package g.g.p0.h.strategy

data class Feature(
        val description: String
)
