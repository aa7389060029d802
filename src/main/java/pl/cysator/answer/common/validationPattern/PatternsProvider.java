package pl.cysator.answer.common.validationPattern;

import java.util.regex.Pattern;

/**
 * Form patterns of one shop country. Every pattern is meant for Matcher.matches(), so it has to
 * fit the whole input.
 */
public interface PatternsProvider {

    Pattern getEmailPattern();

    Pattern getPhonePattern();

    Pattern getPasswordPattern();

    Pattern getPostCodePattern();

    Pattern getTaxIdPattern();

    /**
     * Fails for a first or last name that is too short.
     */
    Pattern getNamePattern();

    /**
     * Fails for a first name that is too long.
     */
    Pattern getNameMaxLengthPattern();

    /**
     * Fails for a last name that is too long.
     */
    Pattern getSurmaneMaxLengthPattern();

    Pattern getCityStreetMaxLengthPattern();

    /**
     * Also used for the apartment number.
     */
    Pattern getHouseNumberMaxLengthPattern();
}
