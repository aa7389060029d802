/*
 * Supplies locale-dependent regular expressions for form validation to the dependency graph. Each
 * @Provides method receives the preferences and picks a patterns provider from the saved locale
 * through getPatternsProvider. It then returns one Pattern from that provider. The qualifier
 * annotation on each method is what lets the graph tell these same-typed Pattern bindings apart.
 * The locale is read afresh on every call, so a pattern reflects whatever locale is saved when it
 * is requested, and the module keeps no state between calls.
 */
package pl.cysator.answer.common.di.modules;

import dagger.Provides;

import java.util.regex.Pattern;

import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.common.di.annotations.CityStreetMaxLengthRegExp;
import pl.cysator.answer.common.di.annotations.EmailRegExp;
import pl.cysator.answer.common.di.annotations.HouseNumberMaxLengthRegExp;
import pl.cysator.answer.common.di.annotations.NameMaxLengthRegExp;
import pl.cysator.answer.common.di.annotations.NameSurnameRegExp;
import pl.cysator.answer.common.di.annotations.PasswordRegExp;
import pl.cysator.answer.common.di.annotations.PhoneRegExp;
import pl.cysator.answer.common.di.annotations.PostCodeRegExp;
import pl.cysator.answer.common.di.annotations.SurnameMaxLengthRegExp;
import pl.cysator.answer.common.di.annotations.TaxIdRegExp;
import pl.cysator.answer.common.validationPattern.CzechPatternsProvider;
import pl.cysator.answer.common.validationPattern.DefaultPatternsProvider;
import pl.cysator.answer.common.validationPattern.PatternsProvider;
import pl.cysator.answer.common.validationPattern.RomaniaPatternsProvider;

@dagger.Module
public class ValidationModule {
    public static final String TAG = ValidationModule.class.getSimpleName();

    /**
     * Maps the saved locale to a pattern set. "ro" selects the Romanian set and "cs" the Czech
     * set. Anything else selects the default set, including null or a differently cased code such
     * as "RO", since equals is case-sensitive. A new provider object is created on each call.
     */
    private PatternsProvider getPatternsProvider(AnswearPreferences preferences){
        // A null locale is swapped for an empty string so the equals checks below run on a
        // non-null value. That value matches neither code and falls to the default branch.
        String savedlocale = (preferences.getSavedLocale()!=null) ? preferences.getSavedLocale() : "";
        if(savedlocale.equals("ro")){
            return new RomaniaPatternsProvider();
        } else
        if(savedlocale.equals("cs")){
            return new CzechPatternsProvider();
        } else
        {
            return new DefaultPatternsProvider();
        }
    }

    @Provides
    @EmailRegExp
    public Pattern provideEmailRegExp(AnswearPreferences preferences) {
        return getPatternsProvider(preferences).getEmailPattern();
    }

    @Provides
    @PhoneRegExp
    public Pattern providePhoneRegExp(AnswearPreferences preferences) {
        return getPatternsProvider(preferences).getPhonePattern();
    }

    @Provides
    @PasswordRegExp
    public Pattern providePasswordRegExp(AnswearPreferences preferences) {
        return getPatternsProvider(preferences).getPasswordPattern();
    }

    @Provides
    @PostCodeRegExp
    public Pattern providePostCodeRegExp(AnswearPreferences preferences) {
        return getPatternsProvider(preferences).getPostCodePattern();
    }

    /**
     * The tax id pattern goes through the same locale selection as every other method here.
     */
    @Provides
    @TaxIdRegExp
    public Pattern taxIdRegExp(AnswearPreferences preferences) { return getPatternsProvider(preferences).getTaxIdPattern(); }

    @Provides
    @NameSurnameRegExp
    public Pattern nameSurnameRegExp(AnswearPreferences preferences) {
        return getPatternsProvider(preferences).getNamePattern();
    }

    /**
     * Name, surname, city/street and house-number length limits all come from the same
     * locale-selected provider. Changing the saved locale changes all of them together for later
     * requests.
     */
    @Provides
    @NameMaxLengthRegExp
    public Pattern nameMaxLengthRegExp(AnswearPreferences preferences) {
        return getPatternsProvider(preferences).getNameMaxLengthPattern();
    }

    @Provides
    @SurnameMaxLengthRegExp
    public Pattern surnameMaxLengthRegExp(AnswearPreferences preferences) {
        return getPatternsProvider(preferences).getSurmaneMaxLengthPattern();
    }

    @Provides
    @CityStreetMaxLengthRegExp
    public Pattern cityStreetMaxLengthRegExp(AnswearPreferences preferences) {
        return getPatternsProvider(preferences).getCityStreetMaxLengthPattern();
    }

    @Provides
    @HouseNumberMaxLengthRegExp
    public Pattern houseNumberMaxLengthRegExp(AnswearPreferences preferences) {
        return getPatternsProvider(preferences).getHouseNumberMaxLengthPattern();
    }


}
