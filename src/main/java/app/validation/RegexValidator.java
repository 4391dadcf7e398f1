package app.validation;

import app.animation2.TextUtils2;

public class RegexValidator implements Validator<String> {

    public String pattern;

    public RegexValidator(String pattern) {
        // A null or empty pattern falls back to ".+", which accepts any non-empty
        // single-line input.
        this.pattern = TextUtils2.isNullOrEmpty(pattern) ? ".+" : pattern;
    }

    @Override
    public boolean validate(String input) {
        // Null or empty inputs are rejected before matching; matches requires the whole
        // input to fit the pattern.
        return !TextUtils2.isNullOrEmpty(input) && input.matches(pattern);
    }
}
