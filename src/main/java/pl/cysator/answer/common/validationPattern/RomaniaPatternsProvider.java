package pl.cysator.answer.common.validationPattern;

import java.util.regex.Pattern;

/**
 * Romanian phone numbers, post codes and tax ids; the rest as in the default set.
 */
public class RomaniaPatternsProvider extends DefaultPatternsProvider {

    /**
     * Ten digits starting with 0, or +40 and nine digits.
     */
    @Override
    public Pattern getPhonePattern() {
        return Pattern.compile("(\\+40|0)[ -]?\\d{3}[ -]?\\d{3}[ -]?\\d{3}");
    }

    /**
     * Six digits, for example "010011".
     */
    @Override
    public Pattern getPostCodePattern() {
        return Pattern.compile("\\d{6}");
    }

    /**
     * CUI: two to ten digits, optionally after "RO".
     */
    @Override
    public Pattern getTaxIdPattern() {
        return Pattern.compile("(RO)?\\d{2,10}");
    }
}
