package pl.cysator.answer.common.validationPattern;

import java.util.regex.Pattern;

/**
 * Czech phone numbers, post codes and tax ids; the rest as in the default set.
 */
public class CzechPatternsProvider extends DefaultPatternsProvider {

    /**
     * Nine digits, optionally after +420.
     */
    @Override
    public Pattern getPhonePattern() {
        return Pattern.compile("(\\+420)?[ -]?\\d{3}[ -]?\\d{3}[ -]?\\d{3}");
    }

    /**
     * For example "110 00".
     */
    @Override
    public Pattern getPostCodePattern() {
        return Pattern.compile("\\d{3} ?\\d{2}");
    }

    /**
     * DIČ: eight to ten digits, optionally after "CZ".
     */
    @Override
    public Pattern getTaxIdPattern() {
        return Pattern.compile("(CZ)?\\d{8,10}");
    }
}
