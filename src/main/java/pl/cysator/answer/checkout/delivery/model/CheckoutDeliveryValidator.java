/*
 * Checks a checkout delivery form before the order proceeds. One InputValidator is built at
 * construction with a rule per numeric field key, and each rule carries a server-provided message.
 * Every check writes values for some of those keys into that same validator and then calls
 * validate(). The selected delivery type picks the path. Courier delivery checks the default
 * address (name, surname, street, number, city, apartment) and the alternative address. Pickup
 * point checks the chosen region and, in the full variant, the phone. Both paths end with the
 * invoice check.
 */
package pl.cysator.answer.checkout.delivery.model;

import java.util.ArrayList;
import java.util.regex.Pattern;

import javax.inject.Inject;

import pl.cysator.answer.address.model.InvoiceAddress;
import pl.cysator.answer.common.api.messages.AnswearMessagesProvider;
import pl.cysator.answer.common.di.annotations.CityStreetMaxLengthRegExp;
import pl.cysator.answer.common.di.annotations.HouseNumberMaxLengthRegExp;
import pl.cysator.answer.common.di.annotations.NameMaxLengthRegExp;
import pl.cysator.answer.common.di.annotations.PhoneRegExp;
import pl.cysator.answer.common.di.annotations.SurnameMaxLengthRegExp;
import pl.cysator.answer.common.validator.InputValidator;
import pl.cysator.answer.common.validator.ValidationResult;
import pl.cysator.answer.common.validator.rule.IsTrueRule;
import pl.cysator.answer.common.validator.rule.PatternRule;
import pl.cysator.answer.paymentAndDelivery.model.delivery.DeliveryCheckoutModel;
import pl.cysator.answer.paymentAndDelivery.model.delivery.DeliveryType;

public class CheckoutDeliveryValidator {

    public static final String TAG = "CheckoutDeliveryValidator";
    private Pattern phonePattern;
    private Pattern nameMaxLengthPattern;
    private Pattern surnameMaxLengthPattern;
    private Pattern cityStreetMaxLengthPattern;
    private Pattern houseNumberMaxLengthPattern;
    /**
     * Built once and reused by every check. Each check writes its inputs into it and then
     * validates.
     */
    private InputValidator inputValidator;
    private AnswearMessagesProvider messagesProvider;

    @Inject
    public CheckoutDeliveryValidator(AnswearMessagesProvider messagesProvider,
                                     @PhoneRegExp Pattern phoneRegExp,
                                     @NameMaxLengthRegExp Pattern nameMaxLengthRegExp,
                                     @SurnameMaxLengthRegExp Pattern surnameMaxLengthRegExp,
                                     @CityStreetMaxLengthRegExp Pattern cityStreetMaxLengthRegExp,
                                     @HouseNumberMaxLengthRegExp Pattern houseNumberMaxLengthRegExp) {
        this.messagesProvider = messagesProvider;
        this.phonePattern = phoneRegExp;
        this.nameMaxLengthPattern = nameMaxLengthRegExp;
        this.surnameMaxLengthPattern = surnameMaxLengthRegExp;
        this.cityStreetMaxLengthPattern = cityStreetMaxLengthRegExp;
        this.houseNumberMaxLengthPattern = houseNumberMaxLengthRegExp;

        initInputValidator();
    }

    private void initInputValidator() {
        inputValidator = new InputValidator();
        // These keys pair with the inputs written in checkCourierData, checkReceptionData and
        // addInvoiceField. Keys 10 and 13 share the city/street pattern, and keys 11 and 27 share
        // the house-number pattern. Keys 21, 22, 23, 24, 7 and 25 take booleans; the rest take
        // strings.
        inputValidator
                .addRule(21, new IsTrueRule(messagesProvider.getActionMessage("CHECKOUT_DELIVERY_ADDRESS_REQUIRED_MESSAGE")))
                .addRule(1, new PatternRule(nameMaxLengthPattern, messagesProvider.getActionMessage("CHECKOUT_DELIVERY_ADDRESS_REQUIRED_MESSAGE")))
                .addRule(2, new PatternRule(surnameMaxLengthPattern, messagesProvider.getActionMessage("CHECKOUT_DELIVERY_ADDRESS_REQUIRED_MESSAGE")))
                .addRule(13, new PatternRule(cityStreetMaxLengthPattern, messagesProvider.getActionMessage("CHECKOUT_DELIVERY_ADDRESS_REQUIRED_MESSAGE")))
                .addRule(10, new PatternRule(cityStreetMaxLengthPattern, messagesProvider.getActionMessage("CHECKOUT_DELIVERY_ADDRESS_REQUIRED_MESSAGE")))
                .addRule(11, new PatternRule(houseNumberMaxLengthPattern, messagesProvider.getActionMessage("CHECKOUT_DELIVERY_ADDRESS_REQUIRED_MESSAGE")))
                .addRule(27, new PatternRule(houseNumberMaxLengthPattern, messagesProvider.getActionMessage("CHECKOUT_DELIVERY_ADDRESS_REQUIRED_MESSAGE")))
                .addRule(22, new IsTrueRule(messagesProvider.getActionMessage("CHECKOUT_DELIVERY_ADDRESS_REQUIRED_MESSAGE")))
                .addRule(23, new IsTrueRule(messagesProvider.getActionMessage("CHECKOUT_DELIVERY_PICKUP_POINT_REQUIRED_MESSAGE")))
                .addRule(24, new IsTrueRule(messagesProvider.getActionMessage("INVOICE_DATA_REQUIRED_MESSAGE")))
                .addRule(4, new PatternRule(phonePattern, messagesProvider.getActionMessage("INVALID_PHONE_MESSAGE")))
                .addRule(7, new IsTrueRule(messagesProvider.getActionMessage("ACCEPT_TERMS_CONDITIONS_MESSAGE")))
                .addRule(25, new IsTrueRule(messagesProvider.getActionMessage("FORM_EDIT_MISSING_FIELDS_MESSAGE")));
    }

    /**
     * Runs the courier checks whatever delivery type is selected, for callers that only need the
     * address part.
     */
    public ValidationResult validateAddress(DeliveryCheckoutModel deliveryCheckoutModel) {
        return checkCourierData(deliveryCheckoutModel);
    }

    /**
     * Picks the path by delivery type; the pickup path here skips the phone and missing-fields
     * checks. Any other type, including null, returns an empty result without running the
     * validator. getSelectedDelivery() must be non-null.
     */
    public ValidationResult validate(DeliveryCheckoutModel deliveryCheckoutModel) {
        if (deliveryCheckoutModel.getSelectedDelivery().getDeliveryType() == DeliveryType.delivery) {
            return checkCourierData(deliveryCheckoutModel);
        } else if (deliveryCheckoutModel.getSelectedDelivery().getDeliveryType() == DeliveryType.pickuppoint) {
            return checkReceptionData(deliveryCheckoutModel, false);
        }
        return new ValidationResult(new ArrayList<>());
    }

    /**
     * Same dispatch as validate(model), but it records the terms checkbox under key 7 first and
     * runs the full pickup checks. The terms value is written even when the type matches neither
     * branch and nothing is validated.
     */
    public ValidationResult validate(DeliveryCheckoutModel deliveryCheckoutModel, boolean isTermsOfServiceChecked) {
        inputValidator.addFieldInput(7, isTermsOfServiceChecked);
        if (deliveryCheckoutModel.getSelectedDelivery().getDeliveryType() == DeliveryType.delivery) {
            return checkCourierData(deliveryCheckoutModel);
        } else if (deliveryCheckoutModel.getSelectedDelivery().getDeliveryType() == DeliveryType.pickuppoint) {
            return checkReceptionData(deliveryCheckoutModel, true);
        }
        return new ValidationResult(new ArrayList<>());
    }

    /**
     * Key 21 is false when there is no default address or when it lacks address data. The field
     * values are written only if an address exists, and getUserAddress() must then be non-null.
     */
    private ValidationResult checkCourierData(DeliveryCheckoutModel deliveryCheckoutModel) {
        InvoiceAddress defaultAddress = deliveryCheckoutModel.getDefaultAddress();
        inputValidator
                .addFieldInput(21, defaultAddress != null && defaultAddress.hasAddressData());
        if (defaultAddress != null) {
            inputValidator
                .addFieldInput(1, defaultAddress.getUserAddress().getName())
                .addFieldInput(2, defaultAddress.getUserAddress().getSurname())
                .addFieldInput(10, defaultAddress.getUserAddress().getStreetName())
                .addFieldInput(11, defaultAddress.getUserAddress().getStreetNumber())
                .addFieldInput(13, defaultAddress.getUserAddress().getCity());
        }
        // True unless another address is chosen; if one is, it must exist and have data. For
        // example, other selected with getOtherAddress() returning null gives false for key 22.
        inputValidator
                .addFieldInput(22, !deliveryCheckoutModel.isOtherSelected()
                        || (deliveryCheckoutModel.isOtherSelected() && deliveryCheckoutModel.getOtherAddress() != null && deliveryCheckoutModel
                        .getOtherAddress().hasAddressData()));
        addInvoiceField(deliveryCheckoutModel);
        // The apartment is optional, so key 27 is written only when one is present.
        if (defaultAddress != null && defaultAddress.getUserAddress().getApartment() != null) {
            inputValidator.addFieldInput(27, defaultAddress.getUserAddress().getApartment());
        }
        return inputValidator.validate();
    }

    private ValidationResult checkReceptionData(DeliveryCheckoutModel deliveryCheckoutModel, boolean isAll) {
        inputValidator
                .addFieldInput(23, deliveryCheckoutModel.getSelectedRegion() != null && deliveryCheckoutModel.getSelectedRegion().first != null &&
                        deliveryCheckoutModel.getSelectedRegion().second != null);
        // Only the full variant checks the default address under key 25 and its phone under key 4.
        // With no default address, the phone is not written.
        if (isAll) {
            InvoiceAddress defaultAddress = deliveryCheckoutModel.getDefaultAddress();
            inputValidator.addFieldInput(25, defaultAddress != null && defaultAddress.hasAddressData());
            if (defaultAddress != null) {
                inputValidator.addFieldInput(4, defaultAddress.getPhoneNumber());
            }
        }
        addInvoiceField(deliveryCheckoutModel);
        return inputValidator.validate();
    }

    private void addInvoiceField(DeliveryCheckoutModel deliveryCheckoutModel) {
        // Same shape as the other-address check: with no invoice selected this is true; otherwise
        // the invoice address must exist and have data.
        inputValidator
                .addFieldInput(24, !deliveryCheckoutModel.isInvoiceSelected()
                        || (deliveryCheckoutModel.isInvoiceSelected() && deliveryCheckoutModel.getInvoiceAddress() != null && deliveryCheckoutModel
                        .getInvoiceAddress().hasAddressData()));
    }
}
