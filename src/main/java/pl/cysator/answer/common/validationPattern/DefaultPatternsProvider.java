package pl.cysator.answer.common.validationPattern;

import java.util.regex.Pattern;

/**
 * Polish forms, also used for any shop without its own provider.
 */
public class DefaultPatternsProvider implements PatternsProvider {

    @Override
    public Pattern getEmailPattern() {
        return Pattern.compile("[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}");
    }

    /**
     * Nine digits, optionally after +48, with optional spaces or dashes between groups.
     */
    @Override
    public Pattern getPhonePattern() {
        return Pattern.compile("(\\+48)?[ -]?\\d{3}[ -]?\\d{3}[ -]?\\d{3}");
    }

    @Override
    public Pattern getPasswordPattern() {
        return Pattern.compile("\\S{6,}");
    }

    /**
     * For example "00-950".
     */
    @Override
    public Pattern getPostCodePattern() {
        return Pattern.compile("\\d{2}-\\d{3}");
    }

    /**
     * NIP: ten digits, optionally with dashes and a "PL" prefix.
     */
    @Override
    public Pattern getTaxIdPattern() {
        return Pattern.compile("(PL)?(\\d-?){9}\\d");
    }

    @Override
    public Pattern getNamePattern() {
        return Pattern.compile(".{2,}", Pattern.DOTALL);
    }

    @Override
    public Pattern getNameMaxLengthPattern() {
        return Pattern.compile(".{0,50}", Pattern.DOTALL);
    }

    @Override
    public Pattern getSurmaneMaxLengthPattern() {
        return Pattern.compile(".{0,50}", Pattern.DOTALL);
    }

    @Override
    public Pattern getCityStreetMaxLengthPattern() {
        return Pattern.compile(".{0,50}", Pattern.DOTALL);
    }

    @Override
    public Pattern getHouseNumberMaxLengthPattern() {
        return Pattern.compile(".{0,10}", Pattern.DOTALL);
    }
}
