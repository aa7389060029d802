package pl.cysator.answer.common.validator.rule;

/**
 * A password needs at least MIN_LENGTH characters and no white space.
 */
public class PasswordRule extends ValidationRule {

    private static final int MIN_LENGTH = 6;

    public PasswordRule(String message) {
        super(message);
    }

    @Override
    public boolean validate(Object value) {
        String password = asText(value);
        return password.length() >= MIN_LENGTH && !password.matches(".*\\s.*");
    }
}
