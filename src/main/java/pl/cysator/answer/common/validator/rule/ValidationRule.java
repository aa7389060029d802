package pl.cysator.answer.common.validator.rule;

/**
 * One check of a field's input, with the message shown when the check fails.
 */
public abstract class ValidationRule {

    private final String message;

    protected ValidationRule(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public abstract boolean validate(Object value);

    /**
     * The input as text; null counts as empty text.
     */
    protected static String asText(Object value) {
        return value != null ? value.toString() : "";
    }
}
