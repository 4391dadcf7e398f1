package app.text;

import androidx.core.util.Pair;

public class StringReplacer {

    @SafeVarargs
    public final String replacePairs(String str, Pair<String, String>... replacementPairs) {

        // Null input returns null rather than throwing; with no pairs the input string comes back
        // as is.
        if (str == null) return null;

        String structuredText = str;
        for (Pair<String, String> replacementPair : replacementPairs) {
            structuredText = structuredText.replace(replacementPair.first, replacementPair.second);
        }

        return structuredText;
    }
}
