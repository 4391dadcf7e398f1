package app.validation;

import g.c.a.c.s.d_2;

public class RegexValidator implements Validator<String> {

    public String pattern;

    public RegexValidator(String pattern) {
        // A pattern for which d_2.i0 is true falls back to ".+", which accepts any non-empty
        // single-line input.
        this.pattern = d_2.i0(pattern) ? ".+" : pattern;
    }

    @Override
    public boolean validate(String input) {
        // Inputs for which d_2.i0 is true are rejected before matching; matches requires the whole
        // input to fit the pattern.
        return !d_2.i0(input) && input.matches(pattern);
    }
}
