/*
 * Applies literal substring replacements to a text, in argument order.
 */
package app.text;

import androidx.core.util.Pair;

public class StringReplacer {

    @SafeVarargs
    public final String replacePairs(String text, Pair<String, String>... replacementPairs) {

        // A null text yields null, and no pairs are applied.
        if (text == null) return null;

        String structuredText = text;
        // Each pair works on the previous result, so ("a","b") then ("b","c") turns "a" into "c".
        for (Pair<String, String> replacementPair : replacementPairs) {
            structuredText = structuredText.replace(replacementPair.first, replacementPair.second);
        }

        return structuredText;
    }
}
