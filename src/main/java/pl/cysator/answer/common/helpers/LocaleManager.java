/*
 * Contract for choosing the app locale by supported country id and reading back the selected
 * locale code; the constants are the pl, cs and ro codes.
 */
package pl.cysator.answer.common.helpers;

public interface LocaleManager {
    String LOCALE_PL = "pl";
    String LOCALE_CS = "cs";
    String LOCALE_RO = "ro";

    void setLocaleById(String supportedCountryId);

    String getSelectedLocale();
}
