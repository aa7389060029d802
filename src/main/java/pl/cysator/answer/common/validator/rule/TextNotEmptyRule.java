package pl.cysator.answer.common.validator.rule;

/**
 * Fails on null or on text that is empty after trimming.
 */
public class TextNotEmptyRule extends ValidationRule {

    public TextNotEmptyRule(String message) {
        super(message);
    }

    @Override
    public boolean validate(Object value) {
        return !asText(value).trim().isEmpty();
    }
}
