/*
 * Checks address and contact form input by giving each field value an integer key and running the
 * rules registered for that key in one InputValidator. The constructor builds that validator once
 * from injected regex patterns and message texts. Each public validate method feeds values through
 * a private setup helper, then calls validate on the same shared instance and returns its
 * ValidationResult. The entry points differ in which keys they feed: plain address, address plus
 * e-mail and phone, invoice address without names, or full invoice address with contact data taken
 * from its wrapped UserAddress. The region key is fed only when the country code is "ro".
 */
package pl.cysator.answer.address.model;

import java.util.regex.Pattern;

import javax.inject.Inject;

import pl.cysator.answer.common.api.messages.AnswearMessagesProvider;
import pl.cysator.answer.common.di.annotations.CityStreetMaxLengthRegExp;
import pl.cysator.answer.common.di.annotations.HouseNumberMaxLengthRegExp;
import pl.cysator.answer.common.di.annotations.NameMaxLengthRegExp;
import pl.cysator.answer.common.di.annotations.NameSurnameRegExp;
import pl.cysator.answer.common.di.annotations.PhoneRegExp;
import pl.cysator.answer.common.di.annotations.PostCodeRegExp;
import pl.cysator.answer.common.di.annotations.SurnameMaxLengthRegExp;
import pl.cysator.answer.common.di.annotations.TaxIdRegExp;
import pl.cysator.answer.common.validator.InputValidator;
import pl.cysator.answer.common.validator.ValidationResult;
import pl.cysator.answer.common.validator.rule.EmailRule;
import pl.cysator.answer.common.validator.rule.NotNullRule;
import pl.cysator.answer.common.validator.rule.PatternRule;
import pl.cysator.answer.common.validator.rule.TextNotEmptyRule;

public class AddressValidator {
    public static final String TAG = AddressValidator.class.getSimpleName();

    /**
     * Single validator shared by every validate call and by addFieldInput; it is created in
     * setupInputValidator, so it stays null until the constructor reaches that call.
     */
    private InputValidator inputValidator;
    private Pattern postCodePattern;
    private Pattern taxIdPattern;
    private Pattern phonePattern;
    private AnswearMessagesProvider messagesProvider;
    private Pattern nameSurnamePattern;
    private Pattern nameMaxLengthPattern;
    private Pattern surnameMaxLengthPattern;
    private Pattern cityStreetMaxLengthPattern;
    private Pattern houseNumberMaxLengthPattern;

    @Inject
    public AddressValidator(@PostCodeRegExp Pattern postCodePattern, @TaxIdRegExp Pattern taxIdPattern, @PhoneRegExp Pattern phonePattern, @NameSurnameRegExp Pattern nameSurnamePattern, @NameMaxLengthRegExp Pattern nameMaxLengthPattern, @SurnameMaxLengthRegExp Pattern surnameMaxLengthPattern, @CityStreetMaxLengthRegExp Pattern cityStreetMaxLengthPattern, @HouseNumberMaxLengthRegExp Pattern houseNumberMaxLengthPattern, AnswearMessagesProvider messagesProvider) {
        this.postCodePattern = postCodePattern;
        this.taxIdPattern = taxIdPattern;
        this.phonePattern = phonePattern;

        this.messagesProvider = messagesProvider;

        this.nameSurnamePattern = nameSurnamePattern;
        this.nameMaxLengthPattern = nameMaxLengthPattern;
        this.surnameMaxLengthPattern = surnameMaxLengthPattern;
        this.cityStreetMaxLengthPattern = cityStreetMaxLengthPattern;
        this.houseNumberMaxLengthPattern = houseNumberMaxLengthPattern;

        // Must stay after the assignments above: the rules built there capture the pattern and
        // messagesProvider fields, which would still be null if this ran first.
        setupInputValidator();
    }

    // Field keys: 1 name, 2 surname, 10 street name, 11 street number, 27 apartment, 12 post code,
    // 13 city, 26 region id, 15 company, 16 tax id, 4 phone number, 5 e-mail address
    private void setupInputValidator() {
        // Each getActionMessage call runs once here, when the rules are built, not on every
        // validation.
        inputValidator = new InputValidator();
        // Most keys get an emptiness rule followed by format or length patterns. The exceptions
        // are apartment (27), which has only a length pattern, and region (26), which uses
        // NotNullRule instead of a text rule. Company (15) has only the emptiness rule, and e-mail
        // (5) uses EmailRule instead of a pattern. Some patterns are shared: nameSurnamePattern
        // serves keys 1 and 2, cityStreetMaxLengthPattern serves 10 and 13, and
        // houseNumberMaxLengthPattern serves 11 and 27.
        inputValidator
                .addRule(1, new TextNotEmptyRule(messagesProvider.getActionMessage("FORM_EDIT_MISSING_FIELD_MESSAGE")))
                .addRule(1, new PatternRule(nameSurnamePattern, messagesProvider.getActionMessage("FIRST_NAME_TOO_SHORT_MESSAGE")))
                .addRule(1, new PatternRule(nameMaxLengthPattern, messagesProvider.getActionMessage("FIRST_NAME_TOO_LONG_MESSAGE")))

                .addRule(2, new TextNotEmptyRule(messagesProvider.getActionMessage("FORM_EDIT_MISSING_FIELD_MESSAGE")))
                .addRule(2, new PatternRule(nameSurnamePattern, messagesProvider.getActionMessage("LAST_NAME_TOO_SHORT_MESSAGE")))
                .addRule(2, new PatternRule(surnameMaxLengthPattern, messagesProvider.getActionMessage("LAST_NAME_TOO_LONG_MESSAGE")))

                .addRule(10, new TextNotEmptyRule(messagesProvider.getActionMessage("FORM_EDIT_MISSING_FIELD_MESSAGE")))
                .addRule(10, new PatternRule(cityStreetMaxLengthPattern, messagesProvider.getActionMessage("STREET_NAME_TOO_LONG_MESSAGE")))

                .addRule(11, new TextNotEmptyRule(messagesProvider.getActionMessage("FORM_EDIT_MISSING_FIELD_MESSAGE")))
                .addRule(11, new PatternRule(houseNumberMaxLengthPattern, messagesProvider.getActionMessage("HOUSE_NO_TOO_LONG_MESSAGE")))

                .addRule(27, new PatternRule(houseNumberMaxLengthPattern, messagesProvider.getActionMessage("APARTAMENT_NO_TOO_LONG_MESSAGE")))

                .addRule(12, new TextNotEmptyRule(messagesProvider.getActionMessage("FORM_EDIT_MISSING_FIELD_MESSAGE")))
                .addRule(12, new PatternRule(postCodePattern, messagesProvider.getActionMessage("FORM_EDIT_INCORRECT_POSTCODE_FORMAT_MESSAGE")))

                .addRule(13, new TextNotEmptyRule(messagesProvider.getActionMessage("FORM_EDIT_MISSING_FIELD_MESSAGE")))
                .addRule(13, new PatternRule(cityStreetMaxLengthPattern, messagesProvider.getActionMessage("CITY_NAME_TOO_LONG_MESSAGE")))
                .addRule(26, new NotNullRule(messagesProvider.getActionMessage("FORM_EDIT_MISSING_FIELD_MESSAGE")))

                .addRule(15, new TextNotEmptyRule(messagesProvider.getActionMessage("FORM_EDIT_MISSING_FIELD_MESSAGE")))

                .addRule(16, new TextNotEmptyRule(messagesProvider.getActionMessage("FORM_EDIT_MISSING_FIELD_MESSAGE")))
                .addRule(16, new PatternRule(taxIdPattern, messagesProvider.getActionMessage("FORM_EDIT_INCORRECT_VAT_FORMAT_MESSAGE")))

                .addRule(4, new TextNotEmptyRule(messagesProvider.getActionMessage("FORM_EDIT_MISSING_FIELD_MESSAGE")))
                .addRule(4, new PatternRule(phonePattern, messagesProvider.getActionMessage("INVALID_PHONE_MESSAGE")))

                .addRule(5, new TextNotEmptyRule(messagesProvider.getActionMessage("FORM_EDIT_MISSING_FIELD_MESSAGE")))
                .addRule(5, new EmailRule(messagesProvider.getActionMessage("INVALID_EMAIL_MESSAGE")));
    }

    /**
     * Feeds name, surname, street, house number, post code and city, plus apartment and region
     * when they apply. No contact, company or tax id keys are fed by this call.
     */
    public ValidationResult validateInput(UserAddress address, String currentCountry) {
        setupAddressValidationInput(address, currentCountry);
        return inputValidator.validate();
    }

    /**
     * Feeds the same address keys as the two-argument form, then phone and e-mail. Either one is
     * skipped when null, so a null leaves that key without input instead of feeding a null value.
     */
    public ValidationResult validateInput(UserAddress address, String email, String phone, String currentCountry) {
        setupAddressValidationInput(address, currentCountry);
        setupUserInfoInput(email, phone);
        return inputValidator.validate();
    }

    /**
     * Invoice-only check: skips name and surname (keys 1 and 2) but adds company and tax id. Both
     * address and its UserAddress are dereferenced, so neither may be null.
     */
    public ValidationResult validateInvoiceInput(InvoiceAddress address, String currentCountry) {
        setupInvoiceValidationInput(address, currentCountry);
        return inputValidator.validate();
    }

    /**
     * Full invoice check: every address key, then company and tax id, then phone and e-mail read
     * back from the wrapped UserAddress through the InvoiceAddress delegates.
     */
    public ValidationResult validateInput(InvoiceAddress address, String currentCountry) {
        setupBothDataValidationInput(address, currentCountry);
        setupUserInfoInput(address.getEmailAddress(), address.getPhoneNumber());
        return inputValidator.validate();
    }

    /**
     * Passes straight to the shared validator, so a caller can feed a key the helpers do not, for
     * example key 26 for a country other than "ro".
     */
    public void addFieldInput(Integer keyId, Object value) {
        inputValidator.addFieldInput(keyId, value);
    }

    private void setupUserInfoInput(String email, String phone) {
        if (phone != null) {
            inputValidator.addFieldInput(4, phone);
        }
        if (email != null) {
            inputValidator.addFieldInput(5, email);
        }
    }

    /**
     * Apartment (27) is fed only when non-null, while the other six keys are fed even when their
     * getters return null.
     */
    private void setupAddressValidationInput(UserAddress address, String currentCountry) {
        inputValidator
                .addFieldInput(1, address.getName())
                .addFieldInput(2, address.getSurname())
                .addFieldInput(10, address.getStreetName())
                .addFieldInput(11, address.getStreetNumber())
                .addFieldInput(12, address.getPostCode())
                .addFieldInput(13, address.getCity());
        if (address.getApartment() != null) {
            inputValidator.addFieldInput(27, address.getApartment());
        }
        // Constant-first equals: a null currentCountry compares false and simply skips the region
        // key. For "ro" the region id is fed whatever its value, so key 26's rule sees it even
        // when it is missing.
        if ("ro".equals(currentCountry)) {
            inputValidator.addFieldInput(26, address.getRegionId());
        }
    }

    /**
     * Reuses the plain address helper, so names and the "ro" region case apply here too; company
     * and tax id are added afterwards.
     */
    private void setupBothDataValidationInput(InvoiceAddress address, String currentCountry) {
        setupAddressValidationInput(address.getUserAddress(), currentCountry);
        inputValidator
                .addFieldInput(15, address.getCompany())
                .addFieldInput(16, address.getTaxId());
    }

    /**
     * Unlike setupAddressValidationInput, apartment is fed here even when null, and names are not
     * fed at all.
     */
    private void setupInvoiceValidationInput(InvoiceAddress address, String currentCountry) {
        UserAddress userAddress = address.getUserAddress();
        inputValidator
                .addFieldInput(10, userAddress.getStreetName())
                .addFieldInput(11, userAddress.getStreetNumber())
                .addFieldInput(27, userAddress.getApartment())
                .addFieldInput(12, userAddress.getPostCode())
                .addFieldInput(13, userAddress.getCity())
                .addFieldInput(15, address.getCompany())
                .addFieldInput(16, address.getTaxId());
        if ("ro".equals(currentCountry)) {
            inputValidator.addFieldInput(26, userAddress.getRegionId());
        }
    }
}
