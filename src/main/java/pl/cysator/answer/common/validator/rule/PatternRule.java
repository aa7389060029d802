package pl.cysator.answer.common.validator.rule;

import java.util.regex.Pattern;

/**
 * The whole text must match the pattern (matches(), not find()); null is checked as empty text.
 */
public class PatternRule extends ValidationRule {

    private final Pattern pattern;

    public PatternRule(Pattern pattern, String message) {
        super(message);
        this.pattern = pattern;
    }

    @Override
    public boolean validate(Object value) {
        return pattern.matcher(asText(value)).matches();
    }
}
