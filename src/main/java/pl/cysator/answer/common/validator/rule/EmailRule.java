package pl.cysator.answer.common.validator.rule;

import android.util.Patterns;

/**
 * The whole trimmed text must be an e-mail address.
 */
public class EmailRule extends ValidationRule {

    public EmailRule(String message) {
        super(message);
    }

    @Override
    public boolean validate(Object value) {
        return Patterns.EMAIL_ADDRESS.matcher(asText(value).trim()).matches();
    }
}
