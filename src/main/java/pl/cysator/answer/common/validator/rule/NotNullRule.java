/*
 * Passes any non-null input, so an empty string or false still passes.
 */
package pl.cysator.answer.common.validator.rule;

public class NotNullRule extends ValidationRule {

    public NotNullRule(String message) {
        super(message);
    }

    @Override
    public boolean validate(Object value) {
        return value != null;
    }
}
