/*
 * Pulls the first numeric amount out of a text.
 */
package account.menu.amount;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AmountExtractor {

    /**
     * find returns the first run of digits, optional dot and up to two digits, so "Total 1234.567"
     * gives "1234.56" and "1,250.00" gives "1".
     */
    public static final Pattern amountPattern = Pattern.compile("[0-9]+\\.?[0-9]{0,2}");

    public String extractAmount(String amountString) {
        if (amountString == null) return "";

        Matcher amountPatternMatcher = amountPattern.matcher(amountString);

        if (amountPatternMatcher.find()) {
            return amountString.substring(amountPatternMatcher.start(), amountPatternMatcher.end());
        } else {
            // Text without any digit is returned unchanged.
            return amountString;
        }
    }
}
