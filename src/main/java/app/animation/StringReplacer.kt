/*
 * Replaces text in a string using search/replacement pairs, applied one after another in argument
 * order.
 */
package app.animation

internal class StringReplacer : StringReplacer2 {

    override fun replaceIn(text: String, vararg replacements: Pair<String, String>): String {
        var processed = text
        // Later pairs also match text inserted by earlier ones.
        replacements.forEach { (search, replacement) ->
            processed = processed.replace(search, replacement)
        }
        return processed
    }

}
