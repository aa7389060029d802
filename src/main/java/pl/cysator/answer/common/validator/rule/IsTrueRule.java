package pl.cysator.answer.common.validator.rule;

/**
 * Passes only for Boolean true; null fails.
 */
public class IsTrueRule extends ValidationRule {

    public IsTrueRule(String message) {
        super(message);
    }

    @Override
    public boolean validate(Object value) {
        return Boolean.TRUE.equals(value);
    }
}
