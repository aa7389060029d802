/*
 * Validates registration, password and contact form input by attaching rules to numeric field ids
 * of one InputValidator that is built at construction. The constructor stores the injected
 * patterns and message provider and only then builds the rules, because rule setup reads both.
 * validateUserInput, checkPassword(String, String) and checkContactAnswearData each feed their
 * values under those ids into the same validator instance and return its ValidationResult.
 * checkPassword(String) does not use the validator: it matches the injected password pattern
 * directly and reports failure by throwing AnswearException.
 */
package pl.cysator.answer.authorization.registration;

import java.util.regex.Pattern;

import javax.inject.Inject;

import pl.cysator.answer.R;
import pl.cysator.answer.common.api.messages.AnswearMessagesProvider;
import pl.cysator.answer.common.di.annotations.NameMaxLengthRegExp;
import pl.cysator.answer.common.di.annotations.NameSurnameRegExp;
import pl.cysator.answer.common.di.annotations.PasswordRegExp;
import pl.cysator.answer.common.di.annotations.PhoneRegExp;
import pl.cysator.answer.common.di.annotations.SurnameMaxLengthRegExp;
import pl.cysator.answer.common.errors.AnswearException;
import pl.cysator.answer.common.helpers.ResourceProvider;
import pl.cysator.answer.common.mvp.model.Gender;
import pl.cysator.answer.common.validator.InputValidator;
import pl.cysator.answer.common.validator.ValidationResult;
import pl.cysator.answer.common.validator.rule.EmailRule;
import pl.cysator.answer.common.validator.rule.NotNullRule;
import pl.cysator.answer.common.validator.rule.PasswordRule;
import pl.cysator.answer.common.validator.rule.PatternRule;
import pl.cysator.answer.common.validator.rule.TextNotEmptyRule;

public class UserDataValidator {
    public static final String TAG = "UserDataValidator";
    private static final int MIN_NUMBER_LENGTH = 6;
    private final Pattern passwordRegExp;
    private final Pattern phoneRegExp;
    private final Pattern nameSurnamePattern;
    private AnswearMessagesProvider messagesProvider;
    private Pattern nameMaxLengthPattern;
    private Pattern surnameMaxLengthPattern;

    /**
     * Single rule set shared by every method that returns a ValidationResult; each of those calls
     * adds its values by field id and then validates this same instance.
     */
    private InputValidator userInputValidator;

    /**
     * Only used here to look up the localized error text for checkPassword(String).
     */
    private ResourceProvider resourceProvider;

    @Inject
    public UserDataValidator(ResourceProvider resourceProvider,
                      @PasswordRegExp Pattern passwordRegExp,
                      @PhoneRegExp Pattern phoneRegExp,
                      @NameSurnameRegExp Pattern nameSurnamePattern,
                      @NameMaxLengthRegExp Pattern nameMaxLengthPattern,
                      @SurnameMaxLengthRegExp Pattern surnameMaxLengthPattern,
                      AnswearMessagesProvider messagesProvider) {
        this.resourceProvider = resourceProvider;
        this.passwordRegExp = passwordRegExp;
        this.phoneRegExp = phoneRegExp;
        this.messagesProvider = messagesProvider;
        this.nameSurnamePattern = nameSurnamePattern;
        this.nameMaxLengthPattern = nameMaxLengthPattern;
        this.surnameMaxLengthPattern = surnameMaxLengthPattern;
        // Must stay after all the assignments, because rule setup reads messagesProvider and the
        // patterns and would get null fields if it ran earlier.
        setupInputValidators();
    }

    // Field ids: 1 first name, 2 last name, 3 gender, 4 phone, 5 email, 6 password, 17 repeated password
    private void setupInputValidators() {
        // Error texts are resolved once, here, and handed to the rules as strings, so later
        // changes in the message provider do not reach this validator. Names get an emptiness
        // check, then the name pattern, then a length pattern. Phone and email get an emptiness
        // check, then a format check.
        userInputValidator = new InputValidator();
        userInputValidator
                .addRule(1, new TextNotEmptyRule(
                        messagesProvider.getActionMessage("FORM_EDIT_MISSING_FIELD_MESSAGE")))
                .addRule(1, new PatternRule(nameSurnamePattern,
                        messagesProvider.getActionMessage("FIRST_NAME_TOO_SHORT_MESSAGE")))
                .addRule(1, new PatternRule(nameMaxLengthPattern,
                        messagesProvider.getActionMessage("FIRST_NAME_TOO_LONG_MESSAGE")))
                .addRule(2, new TextNotEmptyRule(
                        messagesProvider.getActionMessage("FORM_EDIT_MISSING_FIELD_MESSAGE")))
                .addRule(2, new PatternRule(nameSurnamePattern,
                        messagesProvider.getActionMessage("LAST_NAME_TOO_SHORT_MESSAGE")))
                .addRule(2, new PatternRule(surnameMaxLengthPattern,
                        messagesProvider.getActionMessage("LAST_NAME_TOO_LONG_MESSAGE")))
                .addRule(3, new NotNullRule(
                        messagesProvider.getActionMessage("GENDER_MISSING_MESSAGE")))
                .addRule(4, new TextNotEmptyRule(
                        messagesProvider.getActionMessage("FORM_EDIT_MISSING_FIELD_MESSAGE")))
                .addRule(4, new PatternRule(phoneRegExp, messagesProvider.getActionMessage("INVALID_PHONE_MESSAGE")))
                .addRule(5, new TextNotEmptyRule(
                        messagesProvider.getActionMessage("FORM_EDIT_MISSING_FIELD_MESSAGE")))
                .addRule(5, new EmailRule(messagesProvider.getActionMessage("INVALID_EMAIL_MESSAGE")))
                .addRule(6, new TextNotEmptyRule(
                        messagesProvider.getActionMessage("FORM_EDIT_MISSING_FIELD_MESSAGE")))
                .addRule(17, new TextNotEmptyRule(
                        messagesProvider.getActionMessage("FORM_EDIT_MISSING_FIELD_MESSAGE")))
                .addRule(17, new PasswordRule(messagesProvider.getActionMessage("INVALID_PASSWORD_MESSAGE")));
    }

    public ValidationResult validateUserInput(String firstName,
                                              String lastName,
                                              Gender gender,
                                              String phoneNumber,
                                              String email) {
        // Gender is passed as an object under id 3, where NotNullRule applies; the four text
        // values go to the rules set up for ids 1, 2, 4 and 5.
        userInputValidator
                .addFieldInput(1, firstName)
                .addFieldInput(2, lastName)
                .addFieldInput(3, gender)
                .addFieldInput(4, phoneNumber)
                .addFieldInput(5, email);
        return userInputValidator.validate();
    }

    /**
     * Supplies both password values under ids 6 and 17 and returns the validator's result; unlike
     * the single-argument overload, it reports problems in the ValidationResult instead of
     * throwing.
     */
    public ValidationResult checkPassword(String password, String repeatPassword) {
        userInputValidator.addFieldInput(6, password)
                .addFieldInput(17, repeatPassword);
        return userInputValidator.validate();
    }

    /**
     * Requires the whole password to match the injected pattern, because matches() is used rather
     * than find(). A failure throws AnswearException with the localized text. A null password
     * makes Pattern.matcher throw NullPointerException instead.
     */
    public void checkPassword(String password) throws AnswearException {
        if (!passwordRegExp.matcher(password).matches()) {
            throwNotValid(resourceProvider.getString(R.string.password_validation_error));
        }
    }

    /**
     * Reuses ids 1, 5 and 4, so the contact name gets the same rules as a first name, including
     * the first-name length pattern.
     */
    public ValidationResult checkContactAnswearData(String userName, String email, String phone, String message) {
        userInputValidator.addFieldInput(1, userName)
                        .addFieldInput(5, email)
                        .addFieldInput(4, phone);
        return userInputValidator.validate();
    }

    /**
     * Keeps the throw in one place, so callers only pass the message.
     */
    private void throwNotValid(String errorText) throws AnswearException {
        throw new AnswearException(errorText);
    }
}
